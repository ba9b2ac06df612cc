/*
 * Shows a splash screen for up to four seconds while the view model fetches an ad list. A
 * countdown timer updates the skip label each second; when it finishes, it opens MainActivity and
 * finishes this screen. Tapping skip cancels the timer and runs that finish step directly. If a
 * non-empty ad list arrives, one ad is chosen at random and its image replaces the slogan. Tapping
 * the image opens the ad's url in a browser.
 */
package com.kt.car.ui.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.databinding.ActivitySplashBinding
import com.kt.car.ui.main.MainActivity

//闪屏页
class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding
    private lateinit var splashViewModel: SplashViewMode
    private lateinit var countDownTimer : CountDownTimer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
         splashViewModel = ViewModelProvider(this).get(SplashViewMode::class.java)
        splashViewModel.getAdList()
        countDownTimer = object : CountDownTimer(4000,1000){
            override fun onTick(millisUntilFinished: Long) {
                // Adding 1000 before dividing rounds the count up. For example, 3500 ms left shows
                // 4 rather than 3.
                binding.tvJump.text = "跳过 ${(millisUntilFinished +1000)/1000}"

            }

            override fun onFinish() {
                startActivity(Intent(this@SplashActivity ,MainActivity::class.java))
                finish()
            }
        }.start()

        //显示广告或者slogan
        splashViewModel.splashResponse.observe(this) {
            if (!it.isNullOrEmpty()) {
                binding.ivAd.visibility = View.VISIBLE
                binding.ivSlogan.visibility = View.GONE
                // The range runs from 0 to size-1, so the index is always valid for the non-empty
                // list.
                val index = (0 .. it.size -1).random()
                val builder = Glide.with(this).load(it[index].image)
                builder.into(binding.ivAd)
                val ads = it
                // The click handler keeps the list and index from this emission, so it opens the
                // ad that is being shown.
                binding.ivAd.setOnClickListener {
                    //跳转到指定链接
                    try {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.data = Uri.parse(ads[index].url)
                        startActivity(intent)
                    } catch (e: Exception) {
                        println("当前手机未安装浏览器")
                    }
                }

            }
        }

        binding.tvJump.setOnClickListener {
            // Skipping stops the countdown and runs, once, the navigation its finish would run.
            if (isFinishing) return@setOnClickListener
            countDownTimer.cancel()
            countDownTimer.onFinish()
        }



    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from touching the binding, and stops the timer from
        // opening MainActivity after the screen is gone.
        countDownTimer.cancel()
    }

}
