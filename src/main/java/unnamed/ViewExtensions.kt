package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

fun View.hide() = Extensions.hide(this)

fun View.show() = Extensions.show(this)

fun Logger.logScreen(screen: String) = Extensions.logScreen(this, screen)

fun Fragment.navController(): NavController = NavHostFragment.findNavController(this)
