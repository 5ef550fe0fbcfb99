package app.coroutines

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

const val NONE = 0

// Main-thread dispatcher, or null when the asynchronous handler cannot be created
private val dispatcher = runCatching { 
    // Any failure, such as createAsync being absent, leaves the dispatcher null instead of
    // throwing.
    HandlerDispatcher(createAsyncHandler(Looper.getMainLooper()))
}
.getOrElse {
    null
}



@Volatile
private var choreographer: Choreographer? = null


// Looks up Handler.createAsync reflectively and invokes it for the given looper
@kotlin.jvm.JvmName("createAsyncHandler")
fun createAsyncHandler(looper: Looper): Handler {
    val args = arrayOf(Looper::class.java)
    val method = Handler::class.java.getDeclaredMethod("createAsync", *args)
    // A null receiver is passed because createAsync is static.
    return method.invoke(null, looper) as Handler
}
