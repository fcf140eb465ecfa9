// Stand-in for the sign-in service's resolver and auth source.
package authimpl

import authapi.Resolver

interface AuthSource

class Session(val sessionId: String?)

class ResolverImpl(val appName: String, val user: Any?, val session: Session) : Resolver
