/*
 * Declares an empty final class with no fields or methods.
 */
package com.paytm.pgsdk.model;

public final class PaytmModelStub {

}
