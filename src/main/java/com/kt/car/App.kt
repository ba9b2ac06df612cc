/*
 * Sets up process-wide state for the app. When the App class is first loaded, the companion's init
 * block registers the default pull-to-refresh header and footer factories with SmartRefreshLayout.
 * onCreate then stores the application context, fills APPCODE, and initialises MMKV storage and
 * the living-detection manager. loginData is a shared LiveData that other code can observe or
 * update.
 */
package com.kt.car

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.valmeza.livingdetection.EsLivingDetectionManager
import com.kt.car.mode.LoginResponse
import com.kt.car.utils.MMKVUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class App : Application(){

    /**
     * The companion is initialised with the App class, before onCreate, so each SmartRefreshLayout
     * created afterwards gets these header and footer creators.
     */
    companion object{
        var appContext: Context? = null
        /**
         * Declared lateinit, so reading it before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var APPCODE: String
        var loginData = MutableLiveData<LoginResponse>()

        //静态代码块
        //创建全局的刷新头和加载更多样式
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setPrimaryColorsId(R.color.color_transparent, R.color.color_333333)
                //设置全局的刷新头样式
                layout.apply {
                    // The header moves 0.3 px for each pixel of finger drag, so a 100 px pull
                    // moves it about 30 px.
                    setDragRate(0.3f)   //设置拖动比率
                }
                //创建全局的刷新头
                ClassicsHeader(context)
            }

            //设置全局加载列表的尾部
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                ClassicsFooter(context).setDrawableSize(20f)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Stays null until this line runs.
        appContext = this
        APPCODE = "cef99ae6a1f644d68052237e2a4da7ef"
        MMKVUtils.initMMKV(this)
        //初始化活体检测
        EsLivingDetectionManager.Init()
    }
}
