// Stand-in for the sign-in service's second-factor types.
package authapi

import com.google.firebase.auth.FirebaseAuth

interface Resolver

interface FactorAssertion

class PhoneCredential(val verificationId: String?, val smsCode: String?) {
    companion object {
        fun create(verificationId: String?, smsCode: String?) = PhoneCredential(verificationId, smsCode)
    }
}

class PhoneFactorAssertion(val credential: PhoneCredential) : FactorAssertion

open class TotpFactorAssertion : FactorAssertion

class AuthResultCallback(val auth: FirebaseAuth)
