// Stand-in for the store's token providers.
package tokens

import authimpl.AuthSource
import checkapi.CheckTokenSource
import com.google.firebase.auth.FirebaseAuth

open class TokenProvider {
    var forceRefresh = false

    fun invalidateToken() {
        forceRefresh = true
    }
}

class AuthTokenProvider : TokenProvider() {
    var authSource: AuthSource? = null
    var user: Any? = null
    val idTokenListener = Runnable { updateUser() }

    fun updateUser() {
        user = (authSource as FirebaseAuth?)?.f
    }
}

class CheckTokenProvider : TokenProvider() {
    var tokenSource: CheckTokenSource? = null
    val tokenListener = Runnable { forceRefresh = false }
}
