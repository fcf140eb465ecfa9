// Stand-in for the app-check token source type.
package checkapi

interface CheckTokenSource
