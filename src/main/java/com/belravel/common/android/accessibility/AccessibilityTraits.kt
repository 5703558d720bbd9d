/*
 * Maps each accessibility trait to a role string: button and image use localized strings from the
 * given Context, while header and ignore return the constant's own name.
 */
package com.belravel.common.android.accessibility

import android.content.Context
import com.belravel.common.android.R

enum class AccessibilityTraits {
    HEADER, BUTTON, IMAGE, IGNORE;

    companion object {
        fun getRoleFromTrait(trait: AccessibilityTraits, context: Context): String {
            return when(trait) {
                HEADER -> HEADER.toString()
                BUTTON -> context.getString(R.string.acc_view_role_type_button)
                IMAGE -> context.getString(R.string.acc_view_role_type_image)
                IGNORE -> IGNORE.toString()
            }
        }
    }
}
