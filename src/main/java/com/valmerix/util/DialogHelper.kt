/*
 * Declares DialogHelper, an empty class with no members or behavior.
 */
package com.valmerix.util

class DialogHelper
