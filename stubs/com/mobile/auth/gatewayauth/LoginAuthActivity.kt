// Stands in for the one-key sign-in SDK's authorization page (com.mobile.auth.gatewayauth);
// this stand-in never opens it.
package com.mobile.auth.gatewayauth

import android.app.Activity

open class LoginAuthActivity : Activity()
