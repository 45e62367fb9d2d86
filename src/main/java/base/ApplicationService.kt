/*
 * Defines a single setup hook that receives the application Context.
 */
package base

import android.content.Context

interface ApplicationService {

    /**
     * 初始化Application
     */
    fun initApplication(application: Context)

}
