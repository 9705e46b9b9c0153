package app.fenlevia.error

import api.model.ErrorNw

/**
 * A reply of the cash register with success false: apiError carries its code and message.
 */
class ApiException(val apiError: ErrorNw) : RuntimeException(apiError.errorMsg)
