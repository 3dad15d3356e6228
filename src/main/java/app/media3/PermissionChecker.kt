/*
 * Wraps two package-manager queries: whether a permission is currently granted to the app, and
 * whether the app's manifest requests it at all.
 */
package app.media3

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionChecker {

    fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun isPermissionDeclared(context: Context, permission: String): Boolean {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        // requestedPermissions is null when the package requests none, and that case is reported
        // as not declared.
        return packageInfo.requestedPermissions?.any { it == permission } ?: false
    }
}
