package app.main

import descriptors.ObjectDescriptor
import descriptors.SerialDescriptor
import descriptors.SerialDescriptorBuilder
import descriptors.SerialKind
import fontloading.FontLoader
import fontloading.FontRequest
import fontloading.LoaderStatus
import fonts.FontLoadContext
import fonts.FontRequestKey
import containers.BaseCollection
import containers.BaseMap
import kotlinx.coroutines.Job
import observers.FontLoadCallback
import observers.ObjectIntMap
import polymorphic.PolymorphicHolder
import routing.NavController
import serializers.IndexedSerializer
import serializers.ObjectSerializer
import serializers.StringSerializer
import serializers.TripleSerializer
import snapshots.Event
import snapshots.Snapshot
import snapshots.SnapshotHolder
import snapshots.SnapshotRequest
import snapshots.StateStore
import units.ResultUtilsKt
import validation.ValidatorHolder
import java.util.concurrent.CancellationException

class DelegateLambda(
    @JvmField val delegate: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
  override fun invoke(
    input: Any?,
  ): Any? = when (kind) {
      0 -> {
        val destination = input as String
        // These options come from kind 1 and pop the back stack up to "splash" inclusive.
        val options = SwitchLambda(1)
        (delegate as NavController).navigate(options, destination)
        Unit
      }
      1 -> {
        (delegate as FontRequest).offer(input)
        Unit
      }
      2 -> {
        val loader = delegate as FontLoader
        val cause = input as Throwable?
        val cancellation = CancellationException("Recomposer effect job completed")
        cancellation.initCause(cause)
        // With a runner job, the status only reaches ShuttingDown here and waits for the job to
        // complete. With no job, the close cause is kept and the status goes straight to ShutDown.
        synchronized(loader.lock) {
            val job: Job? = loader.runnerJob
            if (job != null) {
                loader.status.update(null, LoaderStatus.ShuttingDown)
                job.cancel(cancellation)
                loader.workContinuation = null
                job.invokeOnCompletion(PairDelegateLambda(3, loader, cause))
            } else {
                loader.closeCause = cancellation
                loader.status.update(null, LoaderStatus.ShutDown)
            }
        }
        Unit
      }
      3 -> {
        // Event inputs record an access of 4 before being forwarded.
        if (input is Event) {
            input.recordAccess(4)
        }
        (delegate as FontLoadCallback).accept(input)
        Unit
      }
      4 -> {
        val key = input as FontRequestKey
        val weight = key.weight
        // The first field is replaced by null and the rest are copied, so the lookup ignores that
        // field.
        val request = FontRequestKey(null, weight, key.style, key.synthesis, key.cacheKey)
        (delegate as FontLoadContext).resolve(request).value
      }
      5 -> {
        val validator = (delegate as ValidatorHolder).validator
        // With no validator, every input is accepted.
        validator?.accepts(input) ?: true
      }
      6 -> {
        val builder = input as SerialDescriptorBuilder
        SerialDescriptorBuilder.element(builder, "type", StringSerializer.descriptor)
        // The value element is contextual and named after the base class, e.g.
        // "kotlinx.serialization.Polymorphic<Name>".
        SerialDescriptorBuilder.element(builder, "value",
            ResultUtilsKt.buildDescriptor("kotlinx.serialization.Polymorphic<" + (delegate as PolymorphicHolder).baseClass.simpleName() + ">", SerialKind.contextual,
            arrayOf<SerialDescriptor>()))
        Unit
      }
      7 -> {
        val snapshot = (delegate as (Any?) -> Any?).invoke(input as SnapshotRequest) as Snapshot
        // The new snapshot's id is added to the open set under the global lock.
        synchronized(SnapshotHolder.lock) {
            SnapshotHolder.openIds = SnapshotHolder.openIds.including(snapshot.id())
        }
        snapshot
      }
      8 -> {
        val store = delegate as StateStore
        synchronized(store.lock) {
            // There must be a current record and scope, or the !! throws.
            val record = store.currentRecord!!
            val scope = record.currentScope!!
            val token = record.currentToken
            var reads = record.currentScopeReads
            // The reads map is created on the first read in a scope and registered in
            // scopeToValues, so later reads reuse it.
            if (reads == null) {
                reads = ObjectIntMap()
                record.currentScopeReads = reads
                record.scopeToValues.put(scope, reads)
            }
            record.recordRead(input, token, scope, reads)
        }
        Unit
      }
      9 -> {
        val index = input as Int
        val objectDescriptor = delegate as ObjectDescriptor
        // This renders "name: serialName" for the element at the index; an out-of-range index
        // throws.
        objectDescriptor.elementNames[index] + ": " + objectDescriptor.elementDescriptors[index].serialName()
      }
      10 -> {
        input as SerialDescriptorBuilder
        delegate as ObjectSerializer
        Unit
      }
      11 -> {
        val index = input as Int
        val indexedSerializer = delegate as IndexedSerializer
        indexedSerializer.elementNames[index] + ": " + indexedSerializer.childAt(index).serialName()
      }
      12 -> {
        val builder = input as SerialDescriptorBuilder
        val tripleSerializer = delegate as TripleSerializer
        SerialDescriptorBuilder.element(builder, "first", tripleSerializer.firstSerializer.descriptor)
        SerialDescriptorBuilder.element(builder, "second", tripleSerializer.secondSerializer.descriptor)
        SerialDescriptorBuilder.element(builder, "third", tripleSerializer.thirdSerializer.descriptor)
        Unit
      }
      13 -> {
        // A collection that contains itself prints a placeholder instead of recursing into its own
        // toString.
        if (input === (delegate as BaseCollection)) "(this Collection)" else input.toString()
      }
      else -> {
        val entry = input as Map.Entry<*, *>
        val map = delegate as BaseMap
        val builder = StringBuilder()
        val key = entry.key
        // Keys and values that are the map itself print "(this Map)" to avoid endless recursion.
        val withKey = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
        val value = entry.value
        withKey.append(if (value !== map) value.toString() else "(this Map)").toString()
      }
    }
}
