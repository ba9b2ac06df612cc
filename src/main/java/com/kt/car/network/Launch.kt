package com.kt.car.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kt.car.mode.NetResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the call off the main thread in the ViewModel's scope. Code 200 hands data to onSuccess (on
 * that background thread, so it posts its LiveData); any other code becomes a
 * ServiceErrorException, which like any other failure goes to onError on the main thread.
 */
fun <T> ViewModel.launch(
    block: suspend () -> NetResponse<T>,
    onSuccess: (T) -> Unit,
    onError: (Exception) -> Unit = NetErrorHandler::errorHandle
): Job = viewModelScope.launch {
    try {
        withContext(Dispatchers.IO) {
            val response = block()
            if (response.code != 200) {
                throw ServiceErrorException(response.msg)
            }
            onSuccess(response.data)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        onError(e)
    }
}

fun <T> ViewModel.launch(block: suspend () -> NetResponse<T>, success: (T) -> Unit): Job =
    launch(block, onSuccess = success)

@JvmName("launchIn")
fun <T> launch(viewModel: ViewModel, execute: suspend () -> NetResponse<T>, success: (T) -> Unit): Job =
    viewModel.launch(execute, onSuccess = success)
