/*
 * Starts a suspending block with a receiver on the calling thread, without interception, and
 * delivers its outcome. a reports both thrown errors and immediate results to completion through
 * resumeWith. b uses scope itself as the continuation and hands an immediate result to scope.Y,
 * then returns the value, returns COROUTINE_SUSPENDED, or throws the failure cause.
 */
@file:JvmName("b_2")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package kotlinx.coroutines.u2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.d0
import kotlinx.coroutines.internal.x
import kotlinx.coroutines.internal.y
import kotlinx.coroutines.n0
import kotlinx.coroutines.w
import kotlinx.coroutines.x1

public fun <R, T> (suspend R.() -> T).a(receiver: R, completion: Continuation<T>): Unit {
	probeCoroutineCreated(completion)
	var result: Any? = try {
		var context: CoroutineContext = completion.context
		// The value from d0.c is handed back to d0.a in finally, so d0.a runs whether the start
		// returns, suspends or throws.
		var oldValue: Any? = d0.c(context, null)
		try {
			startCoroutineUninterceptedOrReturn(receiver, completion)
		} finally {
			d0.a(context, oldValue)
		}
	} catch (e: Throwable) {
		completion.resumeWith(Result.failure(e))
		return
	}
	// A suspended block resumes completion by itself later, so only an immediate result is
	// delivered here.
	if (result != COROUTINE_SUSPENDED) {
		completion.resumeWith(Result.success(result as T))
	}
}

public fun <T, R> b(scope: x<T>, receiver: R, block: suspend R.() -> T): Any? {
	scope.w0()
	var result: Any? = try {
		block.startCoroutineUninterceptedOrReturn(receiver, scope)
	} catch (e: Throwable) {
		w(e)
	}
	if (result == COROUTINE_SUSPENDED) {
		return COROUTINE_SUSPENDED
	} 
	var state: Any? = scope.Y(result)
	if (state == x1.b) {
		return COROUTINE_SUSPENDED
	} 
	if (state is w) {
		val cause: Throwable = state.a
		var caller: Continuation<T> = scope.g_3
		throw if (n0.d() && caller is CoroutineStackFrame) y.a(cause, caller) else cause
	} 
	return x1.h(state)
}
