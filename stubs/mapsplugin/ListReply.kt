// Stand-in for the maps plugin's reply: the same reply as the auth plugin's.
package mapsplugin

typealias ListReply = authplugin.ResultReply
