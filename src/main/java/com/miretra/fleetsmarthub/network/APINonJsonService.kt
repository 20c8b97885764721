/*
 * Declares inbox endpoints whose responses come back as String bodies, or Void when marking read,
 * rather than as parsed models, through Retrofit Call objects.
 */
package com.miretra.fleetsmarthub.network

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface APINonJsonService {

    @GET("v1/inbox")
    fun inbox(): Call<String>

    @GET("v1/inbox/unread/count")
    fun getInboxUnreadCount(): Call<String>

    @GET("v1/inbox/item/{itemId}")
    fun getInboxItem(@Path("itemId") itemId: String): Call<String>

    @POST("v1/inbox/read")
    fun markInboxRead(): Call<Void>
}
