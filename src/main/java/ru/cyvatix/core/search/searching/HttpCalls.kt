package ru.cyvatix.core.search.searching

import com.google.gson.JsonParseException
import java.io.IOException
import retrofit2.Call
import ru.cyvatix.core.http.exception.ConnectionException
import ru.cyvatix.core.http.exception.ParseException
import ru.cyvatix.core.http.exception.ServerException

/**
 * Runs the call on the current thread and returns its body. Network failures become
 * ConnectionException, error answers ServerException, unreadable answers ParseException.
 */
internal fun <T> Call<T>.executeForBody(): T {
    val response = try {
        execute()
    } catch (e: JsonParseException) {
        throw ParseException(e)
    } catch (e: IllegalStateException) {
        throw ParseException(e)
    } catch (e: IOException) {
        throw ConnectionException(e)
    }
    if (!response.isSuccessful) {
        throw ServerException(response.code(), response.message())
    }
    return response.body() ?: throw ParseException(null)
}
