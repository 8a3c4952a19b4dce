/*
 * Holds a response's status, code, response body and error list, and gives value equality over all
 * four nullable fields, with equals, hashCode and toString all using the same fields.
 */
package org.pelnenex.android.activity.onboarding.model

import org.pelnenex.android.activity.model.Response

class EmailCodeVerifyResponse {
    private var status: String? = null
    private var code: String? = null
    private var response: Response? = null
    private var errors: List<*>? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two instances match only when every pair of fields is equal, with two nulls counting as
        // equal.
        if (other !is EmailCodeVerifyResponse) return false

        if (status != other.status) return false
        if (code != other.code) return false
        if (response != other.response) return false
        if (errors != other.errors) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0 and each step multiplies by 31; with only status "a" set, the
        // result is 97 × 31³ = 2889727.
        var result = status?.hashCode() ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (response?.hashCode() ?: 0)
        result = 31 * result + (errors?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EmailCodeVerifyResponse(status=$status, code=$code, response=$response, errors=$errors)"
    }
}
