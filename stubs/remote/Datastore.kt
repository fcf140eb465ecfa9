// Stand-in for the store's remote channel and its token providers.
package remote

import tokens.AuthTokenProvider
import tokens.CheckTokenProvider

class Channel(val credentialsProvider: AuthTokenProvider, val appCheckProvider: CheckTokenProvider)

class Datastore(val channel: Channel)
