// The members merged into DispatchListener from libraries' own callbacks (Firestore, transport,
// Crashlytics, Material, core input); they stay out of the build.
package app.dispatch

import android.content.ClipData
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.android.gms.internal.ads.Un
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Collections
import java.util.concurrent.CountDownLatch

/**
 * One object serves several callback interfaces, and the constructor's kind picks the branch in
 * the methods that switch on it. Each branch casts target to the type it needs, so a target of
 * another type throws ClassCastException when that method runs. Methods that do not read kind use
 * target the same way whatever kind is.
 */
class DispatchListenerSdk(
    val target: Any?,
    val kind: Int,
) : Observer<Any?>,
    j4.a_2<Any?>,
    g4.t_2<Any?>,
    T.y_2<T.q>,
    CanvasCompat.CanvasOperation,
    Continuation<Any?, Any?>,
    v2.a_2<Any?> {

    /**
     * A null value adds no observer. A non-null value that is not a LifecycleOwner throws at the
     * cast. Kind 0 wraps an Un target with tag 0. Every other kind, not just one value, takes the
     * else branch and wraps a B.d_2 target with tag 2.
     */
    override fun onChanged(value: Any?) {
        val owner = value as LifecycleOwner?
        when (kind) {
            0 -> {
                val un = target as Un
                if (owner != null) {
                    owner.lifecycle.addObserver(TemplateItem(un, 0))
                }
            }

            else -> {
                val holder = target as B.d_2
                if (owner != null) {
                    owner.lifecycle.addObserver(TemplateItem(holder, 2))
                }
            }
        }
    }

    /**
     * Both the target and value are cast first, so a value that is not a g4.h_2 fails before any
     * lock is taken.
     */
    fun createFirestoreClient(value: Any?): Any {
        val firestore = target as FirebaseFirestore
        val asyncQueue = value as g4.h_2
        // The fields of the Firestore object are read inside one block synchronized on its h
        // monitor, so the client is built from values that no other thread holding that monitor
        // changes midway. The result of Z3.q is returned from inside the block.
        synchronized(firestore.h) {
            val databaseId = firestore.c
            val persistenceKey = firestore.d
            val settings = firestore.g
            val databaseInfo = Z3.e_2(databaseId, persistenceKey)
            val context = firestore.b
            val authProvider = firestore.e
            val appCheckProvider = firestore.f
            val metadataProvider = firestore.i
            // Whatever firestore.a.apply returns for the settings must be a Z3.A_2, or this line
            // throws.
            val componentProvider = firestore.a.apply(settings) as Z3.A_2
            return Z3.q(context, databaseInfo, authProvider, appCheckProvider, asyncQueue, metadataProvider, componentProvider)
        }
    }

    /**
     * Kind 20 purges old rows from the events table and returns how many were deleted. Any other
     * kind reads transport contexts, hands them on, and returns null.
     */
    override fun d(): Any? {
        when (kind) {
            20 -> {
                val eventStore = target as u2.u_2
                // The cutoff is one value minus another. For example, with H.a() at 10000 and
                // J.b() at 3000, the cutoff is 7000, so only events whose timestamp_ms is below
                // 7000 are counted and deleted.
                val cutoff = eventStore.H.a() - eventStore.J.b()
                val database = eventStore.a()
                // Counting and deleting share one transaction. If anything throws, endTransaction
                // runs without setTransactionSuccessful and nothing is committed.
                database.beginTransaction()
                val deleted: Int
                try {
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        // Each GROUP BY row gives a count and a transport_name, and each one is
                        // reported with MESSAGE_TOO_OLD. This happens before the delete, while
                        // those rows still exist to be counted.
                        while (cursor.moveToNext()) {
                            eventStore.e(cursor.getInt(0), cursor.getString(1), q2.f_2.MESSAGE_TOO_OLD)
                        }
                    } finally {
                        cursor.close()
                    }
                    // The same args array is reused, so the delete uses exactly the cutoff that
                    // the count query used.
                    deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // The deleted count is returned boxed as the Any? result.
                return deleted
            }

            else -> {
                val initializer = target as t2.p_2
                val database = (initializer.b as u2.u_2).a()
                database.beginTransaction()
                val contexts: List<*>
                try {
                    // The join with events keeps only contexts that at least one event refers to,
                    // and DISTINCT lists each context once. The rows are turned into a list by
                    // u2.u_2.m with the A3.m_2(23) helper.
                    contexts = u2.u_2.m(
                        database.rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            arrayOf<String>()
                        ),
                        A3.m_2(23)
                    ) as List<*>
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Each context is passed on only after the transaction has ended, so the database
                // transaction is not held during those calls. Every call uses the same 1 and false
                // arguments.
                for (context in contexts) {
                    (initializer.c as t2.d_2).a(context as n2.A_2, 1, false)
                }
                return null
            }
        }
    }

    /**
     * The check and the listener call happen under the credentials provider's monitor. A non-null
     * provided value throws at once.
     */
    override fun e(provider: j4.c_2<Any?>) {
        val credentialsProvider = target as Y3.d_2
        synchronized(credentialsProvider) {
            // Any provided instance fails the cast to the expected provider type.
            if (provider.get() != null) {
                throw ClassCastException()
            }
            // Java monitors are reentrant, so locking the same object again inside the outer block
            // cannot deadlock.
            synchronized(credentialsProvider) {
                val listener = credentialsProvider.a
                if (listener != null) {
                    synchronized(credentialsProvider) {}
                    listener.d(Y3.e_2.b)
                }
            }
            throw NullPointerException()
        }
    }

    /**
     * This commits input-method content into the target AppCompatEditText. It returns true only
     * when the final perform call returns null. It returns false early when the permission request
     * throws.
     */
    fun commitContent(
        contentInfo: w1.d_2,
        flags: Int,
        extras: Bundle?,
    ): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        var result = false
        var bundle: Bundle? = extras
        // Flag bit 1 is checked with a mask. For example, flags 3 gives 3 and 1 = 1 and takes this
        // branch, while flags 2 gives 0 and skips it. API levels below 25 skip it whatever the
        // flags are.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (contentInfo.H as X.h_2).k()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                // result is still false here, so a failed permission request reports that nothing
                // was committed.
                return result
            }
            val platformInputContentInfo = (contentInfo.H as X.h_2).f() as Parcelable?
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", platformInputContentInfo)
        }
        val contentInfoImpl = contentInfo.H as X.h_2
        val androidClipData = ClipData(
            contentInfoImpl.getDescription(),
            ClipData.Item(contentInfoImpl.h())
        )
        val builder: androidx.core.view.e_2
        // From API 31 the platform-backed builder is used. Below that, the compat builder's fields
        // are set by hand with the same clip and source value 2, so both paths build the payload
        // from the same inputs.
        if (sdkInt >= 31) {
            builder = Q0.k_2(androidClipData, 2)
        } else {
            val compatBuilder = androidx.core.view.f_2()
            builder = compatBuilder
            compatBuilder.H = androidClipData
            compatBuilder.I = 2
        }
        builder.r(contentInfoImpl.l())
        builder.i(bundle)
        val payload = builder.build()
        if (androidx.core.view.g0_2.j(target as AppCompatEditText, payload) == null) {
            result = true
        }
        return result
    }

    /**
     * Backfill runs collection group by collection group while budget remains. It returns the
     * budget used. For example, with a budget of 50, a first group yielding 30 offsets and a
     * second yielding 20, the loop ends at 0 and returns 50.
     */
    override fun get(): Any? {
        val backfiller = target as b4.e_2
        val documentOverlayCache = backfiller.c.H.b
        val processedCollections = HashSet<String>()
        val initialEffectiveBudget = backfiller.e
        var remainingBudget = initialEffectiveBudget
        while (remainingBudget > 0) {
            g4.b_2.b(documentOverlayCache.h, "IndexManager not started")
            val nextCollectionGroup = documentOverlayCache.g.peek() as c4.m_2?
            val nextGroup: String? = if (nextCollectionGroup == null) null else nextCollectionGroup.b()
            // The loop stops when the queue has no group. It also stops when the peeked group was
            // already handled in this call, which keeps one group from being processed twice.
            if (nextGroup == null || processedCollections.contains(nextGroup)) {
                break
            }
            g4.q.a(1, "IndexBackfiller", "Processing collection: %s", nextGroup)
            val backgroundQueue = backfiller.c.H.b
            val idRegistry = backfiller.d.H.f
            val collectionIndexes = backgroundQueue.c(nextGroup)
            g4.b_2.b(
                !collectionIndexes.isEmpty(),
                "minOffset was called for collection without indexes"
            )
            // nextOffset comes from all the indexes of the group, which the check above requires
            // to be non-empty.
            val nextOffset = b4.B_2.d(collectionIndexes)
            val idRegistryImpl = idRegistry.H as B.d_2
            val documentOverlayCacheImpl = idRegistryImpl.J as b4.B_2
            g4.b_2.b(
                documentOverlayCacheImpl.h,
                "IndexManager not started"
            )
            val parents = ArrayList<Any?>()
            val stmt = documentOverlayCacheImpl.a.n(
                "SELECT parent FROM collection_parents WHERE collection_id = ?"
            )
            stmt.r(nextGroup)
            val cursor = stmt.Z()
            // The cursor is closed on both paths. If closing fails after an error, that failure is
            // attached as suppressed so the first error is the one thrown.
            try {
                while (cursor.moveToNext()) {
                    val parsed = b4.c_2.a(cursor.getString(0))
                    parents.add(parsed)
                }
            } catch (t: Throwable) {
                try {
                    cursor.close()
                } catch (suppressed: Throwable) {
                    t.addSuppressed(suppressed)
                }
                throw t
            }
            cursor.close()
            val hashedParents = ArrayList<c4.q>(parents.size)
            val hashedIterator = parents.iterator()
            while (true) {
                if (!hashedIterator.hasNext()) break
                val hashed = (hashedIterator.next() as c4.q).a(nextGroup) as c4.q
                hashedParents.add(hashed)
            }
            var candidateDocuments: MutableMap<Any?, Any?>
            val maxBytes = 900
            val bytesPerId = 9
            // Each id counts as 9 against a limit of 900, so fewer than 100 parents take a single
            // lookup. For example, 99 parents gives 891, one call, while 100 gives 900 and goes to
            // batching.
            if (hashedParents.isEmpty()) {
                candidateDocuments = Collections.emptyMap()
            } else if (hashedParents.size * bytesPerId < maxBytes) {
                @Suppress("UNCHECKED_CAST")
                candidateDocuments = idRegistryImpl.C(hashedParents, nextOffset, remainingBudget, null, null) as MutableMap<Any?, Any?>
            } else {
                var merged = HashMap<Any?, Any?>()
                var start = 0
                val step = 100
                // Parents are split into slices of 100. With 250, the slices are 0 to 100, 100 to
                // 200 and 200 to 250. Each slice is asked for the full remaining budget, so the
                // merged map can hold more than the budget.
                while (start < hashedParents.size) {
                    val size = hashedParents.size
                    val end = start + step
                    val slice = hashedParents.subList(start, minOf(size, end))
                    @Suppress("UNCHECKED_CAST")
                    val sliceResult = idRegistryImpl.C(slice, nextOffset, remainingBudget, null, null) as Map<Any?, Any?>
                    merged.putAll(sliceResult)
                    start = end
                }
                candidateDocuments = merged
                val comparator = c4.j_2.H
                g4.u_2.a
                // Only an oversized merge is trimmed. For example, 130 merged entries with a
                // budget of 50 are sorted with the comparator, and only the first 50 are kept in a
                // new map.
                if (merged.size > remainingBudget) {
                    val entryList = ArrayList<MutableMap.MutableEntry<Any?, Any?>>(merged.entries)
                    @Suppress("UNCHECKED_CAST")
                    Collections.sort(
                        entryList,
                        Z3.E_2(comparator, 2) as Comparator<in MutableMap.MutableEntry<Any?, Any?>>
                    )
                    merged = HashMap()
                    candidateDocuments = merged
                    for (i in 0 until remainingBudget) {
                        merged.put(entryList.get(i).key, entryList.get(i).value)
                    }
                }
            }
            val offsetMutationsAllCollections: HashMap<Any?, Any?>
            // Overlays are read only when the candidates leave budget over. The LIMIT is that
            // leftover, so 50 budget minus 30 candidates fetches at most 20.
            if (remainingBudget - candidateDocuments.size > 0) {
                val queryArgs = arrayOfNulls<Any>(4)
                val largestBatchId = nextOffset.K
                val count = remainingBudget - candidateDocuments.size
                val overlayCache = idRegistry.J as B.d_2
                offsetMutationsAllCollections = HashMap()
                // These single-element arrays are handed to the row handler, so it can write
                // values that this method reads after the query.
                val lastCollectionPath = arrayOfNulls<String>(1)
                val lastDocumentId = arrayOfNulls<String>(1)
                val lastBatchId = IntArray(1)
                val overlayQueue = g4.i_2()
                val db = overlayCache.H as b4.I_2
                val overlayQuery = db.n(
                    "SELECT overlay_mutation, largest_batch_id, collection_path, document_id  FROM document_overlays WHERE uid = ? AND collection_group = ? AND largest_batch_id > ? ORDER BY largest_batch_id, collection_path, document_id LIMIT ?"
                )
                queryArgs[0] = overlayCache.J as String
                queryArgs[1] = nextGroup
                queryArgs[2] = largestBatchId
                queryArgs[3] = count
                overlayQuery.r(*queryArgs)
                overlayQuery.y(
                    b4.y_2(overlayCache, lastBatchId, lastCollectionPath, lastDocumentId, overlayQueue, offsetMutationsAllCollections)
                )
                // When a last path was recorded, the second query fetches the remaining overlays
                // that share its largest_batch_id and come after that path and document. The LIMIT
                // above therefore does not cut one batch in two.
                if (lastCollectionPath[0] != null) {
                    val remainingQuery = db.n(
                        "SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_group = ? AND (collection_path > ? OR (collection_path = ? AND document_id > ?)) AND largest_batch_id = ?"
                    )
                    val remainingArgs = arrayOfNulls<Any>(6)
                    val collectionPath = lastCollectionPath[0]
                    val documentId = lastDocumentId[0]
                    val batchId: Int = lastBatchId[0]
                    remainingArgs[0] = overlayCache.J as String
                    remainingArgs[1] = nextGroup
                    remainingArgs[2] = collectionPath
                    remainingArgs[3] = collectionPath
                    remainingArgs[4] = documentId
                    remainingArgs[5] = batchId
                    remainingQuery.r(*remainingArgs)
                    val overlayCursor = remainingQuery.Z()
                    try {
                        while (overlayCursor.moveToNext()) {
                            overlayCache.S(overlayQueue, offsetMutationsAllCollections, overlayCursor)
                        }
                    } catch (t: Throwable) {
                        try {
                            overlayCursor.close()
                        } catch (suppressed: Throwable) {
                            t.addSuppressed(suppressed)
                        }
                        throw t
                    }
                    overlayCursor.close()
                    overlayQueue.a()
                }
            } else {
                offsetMutationsAllCollections = HashMap()
            }
            // highestBatchId starts at -1, so with no overlays the max below keeps nextOffset.K.
            // An overlay whose document is not yet a candidate adds one. For a d4.m_2 key the
            // document is looked up with z, and for any other key it comes from c4.o_2.e.
            var highestBatchId = -1
            val selection = offsetMutationsAllCollections.values
            val selectionIterator = selection.iterator()
            while (selectionIterator.hasNext()) {
                val next = selectionIterator.next()
                val modified = next as d4.l_2
                if (!candidateDocuments.containsKey(modified.b().a)) {
                    val key = modified.b().a
                    val lookupKey = modified.b().a
                    candidateDocuments.put(
                        key,
                        if (modified.b() is d4.m_2) idRegistryImpl.z(lookupKey) else c4.o_2.e(lookupKey)
                    )
                }
                highestBatchId = Math.max(highestBatchId, modified.a())
            }
            idRegistry.Q(
                offsetMutationsAllCollections,
                candidateDocuments.keys
            )
            val updated = idRegistry.v(
                candidateDocuments,
                offsetMutationsAllCollections,
                Collections.emptySet<Any?>()
            ) as Map<*, *>
            // The updated documents are folded one by one into newOffsets, starting from c4.g_2.a.
            var newOffsets = c4.g_2.a
            val updatedIterator = updated.entries.iterator()
            while (true) {
                if (!updatedIterator.hasNext()) break
                val entry = updatedIterator.next()
                newOffsets = newOffsets.l(entry.key as c4.h_2, (entry.value as b4.q).a)
            }
            backgroundQueue.g(newOffsets)
            val documentIterator = newOffsets.iterator()
            // This keeps the largest per-document offset. It starts from nextOffset, and an entry
            // replaces it only when the comparison is greater than 0.
            var possibleMaxOffset = nextOffset
            while (documentIterator.hasNext()) {
                val documentOffset = c4.j_2.b((documentIterator.next() as Map.Entry<*, *>).value as c4.o_2)
                if (documentOffset.a(possibleMaxOffset) > 0) {
                    possibleMaxOffset = documentOffset
                }
            }
            // The batch id is the larger of the overlay maximum and the old offset's. For example,
            // 7 and 5 give 7.
            val newOffset =
                c4.b_2(
                    possibleMaxOffset.I,
                    possibleMaxOffset.J,
                    Math.max(highestBatchId, nextOffset.K)
                )
            g4.q.a(1, "IndexBackfiller", "Updating offset: %s", newOffset)
            g4.b_2.b(backgroundQueue.h, "IndexManager not started")
            // The sequence number goes up once per group, and that one value is written for every
            // index of the group.
            backgroundQueue.j += 1L
            val matchingIndexes = backgroundQueue.c(nextGroup)
            val indexIterator = matchingIndexes.iterator()
            while (indexIterator.hasNext()) {
                val next = indexIterator.next()
                val fieldIndex = next as c4.m_2
                val updatedOffset =
                    c4.a_2(
                        fieldIndex.d(),
                        fieldIndex.b(),
                        fieldIndex.f(),
                        c4.c_2(backgroundQueue.j, newOffset)
                    )
                // REPLACE INTO writes one index_state row for each index of the group. Each row
                // carries the new offset's read time, its document key and its batch id.
                val stateArgs = arrayOf<Any?>(
                    fieldIndex.d(),
                    backgroundQueue.c,
                    backgroundQueue.j,
                    newOffset.I.G.G,
                    newOffset.I.G.H,
                    b4.c_2.b(newOffset.J.G),
                    newOffset.K
                )
                backgroundQueue.a.m(
                    "REPLACE INTO index_state (index_id, uid,  sequence_number, read_time_seconds, read_time_nanos, document_key, largest_batch_id) VALUES(?, ?, ?, ?, ?, ?, ?)",
                    *stateArgs
                )
                backgroundQueue.f(updatedOffset)
            }
            // The budget drops by the number of offsets written. A group that wrote none still
            // goes into processedCollections, so seeing it again ends the loop.
            remainingBudget -= newOffsets.size()
            processedCollections.add(nextGroup)
        }
        return initialEffectiveBudget - remainingBudget
    }

    /**
     * This hands the accessibility action to BottomSheetDragHandleView.c with the target view.
     */
    override fun perform(
        view: View,
        arguments: T.q?,
    ): Boolean {
        return BottomSheetDragHandleView.c(
            target as BottomSheetDragHandleView,
            view,
            arguments
        )
    }

    /**
     * Kind 13 draws through MaskableFrameLayout.b. Every other kind treats the target as a
     * NavigationView.
     */
    override fun run(canvas: Canvas) {
        when (kind) {
            13 -> MaskableFrameLayout.b(
                target as MaskableFrameLayout,
                canvas
            )

            else -> NavigationView.a(
                target as NavigationView,
                canvas
            )
        }
    }

    /**
     * Kind 15 passes a CountDownLatch target and the task to Utils.a. Any other kind passes a
     * SuccessContinuation target to CrashlyticsWorker.e and returns its result.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            15 -> Utils.a(
                target as CountDownLatch,
                task
            )

            else -> {
                @Suppress("UNCHECKED_CAST")
                CrashlyticsWorker.e(
                    target as SuccessContinuation<Any?, Any?>,
                    task
                )
            }
        }
    }
}
