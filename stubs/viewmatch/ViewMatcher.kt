// Stand-in for the view matcher interface.
package viewmatch

import android.view.View

interface ViewMatcher {
    fun doesMatch(view: View?): Boolean
}
