// Stand-in for the ad-measurement SDK's view-type enum, under the name the code uses: the top
// of a walked tree, an ancestor of a tracked ad view, a view that may cover one, or a view
// drawn beneath one (which cannot cover it and is not walked).
package com.d.a.a.a.i;

public enum c_2 {
    ROOT_VIEW,
    PARENT_VIEW,
    OBSTRUCTION_VIEW,
    UNDERLYING_VIEW
}
