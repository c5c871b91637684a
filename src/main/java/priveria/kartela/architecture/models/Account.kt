/*
 * Account.create turns a JSON string into an Account with Gson; if user or token is absent, that
 * lateinit field stays unset.
 */
package priveria.kartela.architecture.models

import com.google.gson.Gson

/**
 * A signed-in account as the server returns it: the user and the session token.
 */
class Account {
    lateinit var user: User
    lateinit var token: String

    companion object {
        fun create(string: String): Account = Gson().fromJson(string, Account::class.java)
    }
}
