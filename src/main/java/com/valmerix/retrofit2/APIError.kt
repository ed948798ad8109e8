package com.valmerix.retrofit2

/** What a failed backend call reports: the HTTP status (0 when no answer came) and a message. */
class APIError(val statusCode: Int, val message: String?)
