/*
 * Runs as the one-time job that WexMessagingService queues for each data message; doWork returns
 * success at once.
 */
package com.miretra.fleetsmarthub.network.firebase.messaging

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class WexWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    override fun doWork(): Result = Result.success()
}
