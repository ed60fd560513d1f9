/*
 * Declares two Retrofit POST endpoints that send their model as the request body. The ticket call
 * emits one parsed UseDeskTicketResponse, while the comment call only signals completion or error.
 */
package cyvatix.profile.findticket.data.service

import cyvatix.profile.findticket.data.service.model.CommentData
import cyvatix.profile.findticket.data.service.model.TicketData
import cyvatix.profile.findticket.data.service.model.UseDeskTicketResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The support desk: opens a ticket, then attaches a comment to it.
 */
interface UseDeskService {
    @POST("create/ticket")
    fun createTicket(@Body ticketData: TicketData): Single<UseDeskTicketResponse>

    @POST("create/comment")
    fun createComment(@Body commentData: CommentData): Completable
}
