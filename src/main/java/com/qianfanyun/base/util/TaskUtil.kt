/*
 * Tells the server that the task with the given id is finished, through the shared API client. The
 * request runs asynchronously and both callbacks are empty, so the caller learns neither success
 * nor failure.
 */
package com.qianfanyun.base.util

import android.content.Context
import api.TaskApi
import com.qianfanyun.base.entity.BaseEntity
import network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports a finished user task (task 2: following someone) to the server.
 */
object TaskUtil {
    fun finishTask(context: Context, taskId: Int) {
        // enqueue runs the call off the calling thread, so finishTask returns before the server
        // answers.
        ApiClient.getInstance().create(TaskApi::class.java).finishTask(taskId)
            .enqueue(object : Callback<BaseEntity<Any>> {
                override fun onResponse(call: Call<BaseEntity<Any>>, response: Response<BaseEntity<Any>>) {}
                override fun onFailure(call: Call<BaseEntity<Any>>, t: Throwable) {}
            })
    }
}
