/*
 * Packs many unrelated deferred jobs into one Runnable: the constructor stores three untyped slots
 * plus an int kind, and run() switches on kind, casting receiver, value and extra to the types
 * that branch needs. The branches cover emoji font loading, fragment transition cleanup, media
 * period queue updates, listener callbacks, Firestore bundle loading, mutation writes and
 * named-query lookups, Firebase plugin calls and an uncaught-exception reporter. Many branches
 * report their outcome through a TaskCompletionSource or result object passed in extra instead of
 * throwing. The caller must pair each kind with slot objects of the matching types, or the casts
 * throw ClassCastException.
 */
package app.dispatch;

import ae.u0_2;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.fragment.app.d1_2;
import androidx.fragment.app.i1_2;
import androidx.fragment.app.k1_2;
import androidx.fragment.app.q1_2;

import c2.s0_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.common.collect.ImmutableList;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.razorpay.l1_2;

import g2.d0_2;
import g2.i0_2;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import j1.w0_2;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Intrinsics;

import app.bridge.ErrorCode;
import app.bridge.LoadBundleProgress;
import app.bridge.LoadBundleTask;
import app.bridge.SetOptions;
import app.bridge.StoreException;

import oa.h0_2;
import oa.l0_2;

import q1.h1_2;
import q1.j0_2;
import q1.x0_2;

import qa.c1_2;

public final class MultiTaskRunnable implements Runnable {
  /**
   * The three slots have no fixed type; each case decides what receiver, value and extra hold, and
   * some cases leave extra unused.
   */
  public final Object receiver;
  public final Object value;
  public final Object extra;
  /**
   * Selects the branch in run(); a value with no case of its own, such as 11, runs the default
   * branch with its de.t_2, String and de.e0_2 casts.
   */
  public final int kind;

  public MultiTaskRunnable(Object receiver, Object value, Object extra, int kind) {
    this.receiver = receiver;
    this.value = value;
    this.extra = extra;
    this.kind = kind;
  }

  @Override
  public final void run() {
    // Read only by case 27; stays 1 unless the arguments carry shortLinkType 1, which raises it to
    // 2.
    Integer linkType = 1;
    switch (this.kind) {
      case 0: {
        z6.k_2 loader = (z6.k_2) receiver;
        j5.f_2 callback = (j5.f_2) this.value;
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) extra;
        // getClass() on a null reference throws NullPointerException, so calls like this act only
        // as null checks; the same pattern recurs in later cases.
        loader.getClass();
        try {
          // A null config takes the throw below, which the catch in this same try turns into a
          // callback failure plus executor shutdown.
          EmojiConfig config = j7.e_2.a(loader.a);
          if (config != null) {
            FontMetadataLoader metadataLoader = config.loader;
            // The executor is stored under the lock held on metadataLoader.lock, so code that reads
            // it under the same lock sees the new value.
            synchronized (metadataLoader.lock) {
              metadataLoader.executor = threadPoolExecutor;
            }
            // From here the wrapper shuts the executor down after the callback's i or j runs, so
            // this path returns without shutting it down.
            metadataLoader.load(new ShutdownAfterCallback(callback, threadPoolExecutor));
            return;
          }
          throw new RuntimeException("EmojiCompat font provider not available on this device.");
        } catch (Throwable th) {
          // Catches Throwable, so errors as well as exceptions reach the callback; calling
          // shutdown() on a ThreadPoolExecutor that is already shut down has no further effect.
          callback.i(th);
          threadPoolExecutor.shutdown();
          return;
        }
      }
      case 1: {
        ViewGroup viewGroup = (ViewGroup) receiver;
        View view = (View) this.value;
        androidx.fragment.app.f_2 effect = (androidx.fragment.app.f_2) extra;
        Intrinsics.checkNotNullParameter(viewGroup, "$container");
        Intrinsics.checkNotNullParameter(effect, "this$0");
        // Ends the transition the container held for this view before the effect is passed on, so
        // the view can be removed from the container.
        viewGroup.endViewTransition(view);
        ((q1_2) effect.c.a).c(effect);
        return;
      }
      case 2: {
        q1_2 firstOperation = (q1_2) receiver;
        q1_2 lastOperation = (q1_2) this.value;
        androidx.fragment.app.n_2 transitionInfo = (androidx.fragment.app.n_2) extra;
        Intrinsics.checkNotNullParameter(transitionInfo, "this$0");
        androidx.fragment.app.a0_2 inFragment = firstOperation.c;
        androidx.fragment.app.a0_2 outFragment = lastOperation.c;
        ArrayMap<String, String> sharedElements = transitionInfo.n;
        i1_2 impl = d1_2.a;
        Intrinsics.checkNotNullParameter(inFragment, "inFragment");
        Intrinsics.checkNotNullParameter(outFragment, "outFragment");
        Intrinsics.checkNotNullParameter(sharedElements, "sharedElements");
        return;
      }
      case 3: {
        k1_2 impl = (k1_2) receiver;
        View view = (View) this.value;
        Rect rect = (Rect) extra;
        Intrinsics.checkNotNullParameter(impl, "$impl");
        Intrinsics.checkNotNullParameter(rect, "$lastInEpicenterRect");
        // The impl argument is only null-checked; the static helper receives the view and the
        // recorded epicenter rectangle.
        k1_2.g(view, rect);
        return;
      }

      case 4: {
        x0_2 owner = (x0_2) receiver;
        ImmutableList.Builder builder = (ImmutableList.Builder) this.value;
        d0_2 periodId = (d0_2) extra;
        owner.getClass();
        ImmutableList periodIds = builder.build();
        r1.z_2 collector = (r1.z_2) owner.c;
        w0_2 player = collector.v;
        player.getClass();
        r1.y_2 queue = collector.d;
        queue.getClass();
        queue.b = ImmutableList.copyOf(periodIds);
        // Element 0 becomes queue.e and the given period id becomes queue.f only for a non-empty
        // list; an empty list leaves both fields unchanged.
        if (!periodIds.isEmpty()) {
          queue.e = (d0_2) periodIds.get(0);
          periodId.getClass();
          queue.f = periodId;
        }
        // queue.d is computed only when unset, so a value from an earlier update survives this
        // one.
        if (queue.d == null) {
          queue.d = r1.y_2.b(player, queue.b, queue.e, queue.a);
        }
        queue.d(((j0_2) player).l());
        return;
      }
      case 5: {
        o.a0_2 handler = (o.a0_2) receiver;
        Pair pair = (Pair) this.value;
        Exception exception = (Exception) extra;
        r1.a_2 listener = ((h1_2) handler.c).h;
        // pair.first carries the index and pair.second the period id; the index is unboxed before
        // both go to the listener with the exception.
        int index = ((Integer) pair.first).intValue();
        d0_2 periodId = (d0_2) pair.second;
        ((r1.z_2) listener).o(index, periodId, exception);
        return;
      }
      case 6: {
        o.a0_2 handler = (o.a0_2) receiver;
        handler.e0((j1.t_2) this.value, (q1.g_2) extra);
        return;
      }
      case 7: {
        v1.n_2 eventTarget = (v1.n_2) receiver;
        v1.o_2 listener = (v1.o_2) this.value;
        Exception exception = (Exception) extra;
        // Forwards both fields of the event target ahead of the exception.
        listener.o(eventTarget.a, eventTarget.b, exception);
        return;
      }
      case 8: {
        c2.f_2 source = (c2.f_2) receiver;
        String str = (String) this.value;
        c2.e_2 track = (c2.e_2) extra;
        c2.w_2 state = (c2.w_2) source.c.b;
        // The string is stored on the shared state before the format check, so it is set even when
        // the track reports no format.
        state.c = str;
        s0_2 format = track.r();
        c2.z_2 owner = state.d;
        // Only a non-null format is recorded under the track's id and sets owner.K; owner.D() runs
        // in both cases.
        if (format != null) {
          c2.q_2 config = owner.d;
          int id = track.e();
          config.y.c.put(id, format);
          owner.K = true;
        }
        owner.D();
        return;
      }
      case 9: {
        c2.j0_2 writer = (c2.j0_2) receiver;
        byte[] bytes = (byte[]) this.value;
        writer.getClass();
        try {
          // An exception from the write stays inside this branch; the catch reads writer.d.f and
          // never rethrows.
          writer.a.write(bytes);
        } catch (Exception ignored) {
          if (!writer.d.f) {
            writer.d.a.getClass();
          }
        }
        return;
      }
      case 10: {
        i0_2 event = (i0_2) receiver;
        g2.j0_2 listener = (g2.j0_2) this.value;
        g2.z_2 data = (g2.z_2) extra;
        listener.F(event.a, event.b, data);
        return;
      }
      case 12: {
        m2.e_2 owner = (m2.e_2) receiver;
        m2.a0_2 target = (m2.a0_2) this.value;
        owner.getClass();
        target.n();
        return;
      }
      case 13: {
        o.a0_2 handler = (o.a0_2) receiver;
        handler.e0((j1.t_2) this.value, (q1.g_2) extra);
        return;
      }
      case 14: {
        x5.b_2 handler = (x5.b_2) receiver;
        x5.r_2 request = (x5.r_2) this.value;
        Bundle bundle = (Bundle) extra;
        Intrinsics.checkNotNullParameter(handler, "this$0");
        Intrinsics.checkNotNullParameter(request, "$request");
        Intrinsics.checkNotNullParameter(bundle, "$values");
        try {
          // On success q receives the bundle and a null error; if l throws z4.r_2, q is called
          // once with a null bundle and the exception, and other exceptions leave run().
          handler.l(bundle, request);
          handler.q(request, bundle, null);
          return;
        } catch (z4.r_2 e) {
          handler.q(request, null, e);
          return;
        }
      }
      case 15: {
        x5.j0_2 handler = (x5.j0_2) receiver;
        x5.r_2 request = (x5.r_2) this.value;
        Bundle bundle = (Bundle) extra;
        Intrinsics.checkNotNullParameter(handler, "this$0");
        Intrinsics.checkNotNullParameter(request, "$request");
        Intrinsics.checkNotNullParameter(bundle, "$extras");
        try {
          handler.l(bundle, request);
          handler.r(bundle, request);
          return;
        } catch (z4.y_2 e) {
          z4.v_2 error = e.a;
          handler.q(request, error.d, error.a(), String.valueOf(error.b));
          return;
        } catch (z4.r_2 e) {
          handler.q(request, null, e.getMessage(), null);
          return;
        }
      }
      case 16: {
        oa.e_2 listener = (oa.e_2) receiver;
        Object result = this.value;
        StoreException error = (StoreException) extra;
        // A set listener.c drops this result and error, so the listener's b never receives them.
        if (listener.c) {
          return;
        }
        listener.b.a(result, error);
        return;
      }
      case 17: {
        oa.u_2 syncEngine = (oa.u_2) receiver;
        na.f_2 bundleReader = (na.f_2) this.value;
        LoadBundleTask loadTask = (LoadBundleTask) extra;
        h0_2 engine = syncEngine.j;
        qa.m_2 localStore = engine.a;
        try {
          try {
            // The metadata element is read lazily: if the reader has none yet, its first element
            // must be metadata, and it is cached on the reader with the byte counter e reset to 0.
            na.e_2 metadata = bundleReader.c;
            if (metadata == null) {
              na.c_2 first = bundleReader.c();
              if (!(first instanceof na.e_2)) {
                bundleReader.a("Expected first element in bundle to be a metadata object");
                // If the call above returns, the NullPointerException still aborts, and the catch
                // below reports it as a failed load.
                throw new NullPointerException();
              }
              metadata = (na.e_2) first;
              bundleReader.c = metadata;
              bundleReader.e = 0L;
            }
            // When localStore.c(metadata) is true, reading is skipped and the task completes at
            // once with full counts; otherwise an initial progress with zeros against metadata.d
            // and metadata.e is published.
            if (!localStore.c(metadata)) {
              loadTask.updateProgress(new LoadBundleProgress(0, metadata.d, 0L, metadata.e, null, 2));
              na.d_2 loader = new na.d_2(localStore, metadata);
              long previousBytes = 0L;
              while (true) {
                // Repeats the lazy metadata read, since the loop reads elements through the same
                // reader that needs its metadata set first.
                if (bundleReader.c == null) {
                  na.c_2 first = bundleReader.c();
                  if (!(first instanceof na.e_2)) {
                    bundleReader.a("Expected first element in bundle to be a metadata object");
                    throw new NullPointerException();
                  }
                  bundleReader.c = (na.e_2) first;
                  bundleReader.e = 0L;
                }
                na.c_2 element = bundleReader.c();
                if (element == null) {
                  break;
                }
                long bytesRead = bundleReader.e;
                // The loader gets only the bytes read since the previous element: with e at 120
                // after one element and 300 after the next, it receives 120 and then 180.
                LoadBundleProgress progress = loader.b(element, bytesRead - previousBytes);
                // A null progress means this element produced nothing to report, so the task is
                // updated only for a non-null value.
                if (progress != null) {
                  loadTask.updateProgress(progress);
                }
                previousBytes = bytesRead;
              }
              // Runs after the reader returns null: loader.c() goes to engine.b, then the metadata
              // is saved through a J call labelled "Save bundle".
              engine.b(loader.c(), null);
              localStore.a.J("Save bundle", new c5.k_2(25, localStore, metadata));
            }
            loadTask.complete(new LoadBundleProgress(metadata.d, metadata.d, metadata.e, metadata.e, null, 3));
          } catch (Exception e) {
            a5.p_2.f(2, "Firestore", "Loading bundle failed : %s", e);
            loadTask.fail(new StoreException("Bundle failed to load", ErrorCode.INVALID_ARGUMENT, e));
          }
        } finally {
          // The reader's stream b is closed on every path, including failure; a close error is
          // only logged.
          try {
            bundleReader.b.close();
          } catch (IOException e) {
            a5.p_2.f(2, "SyncEngine", "Exception while closing bundle", e);
          }
        }
        return;
      }
      case 18: {
        oa.u_2 syncEngine = (oa.u_2) receiver;
        List list = (List) this.value;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) extra;
        h0_2 engine = syncEngine.j;
        engine.a("writeMutations");
        qa.m_2 localStore = engine.a;
        localStore.getClass();
        // One timestamp is taken before the write and shared by the whole mutation list.
        Date date = new Date();
        q9.o_2 timestamp = new q9.o_2(date);
        HashSet hashSet = new HashSet();
        // Collects each mutation's field a into a set, so a value repeated across mutations
        // appears once.
        for (sa.h_2 mutation : (List<sa.h_2>) list) {
          hashSet.add(mutation.a);
        }
        qa.g_2 writeResult = (qa.g_2) localStore.a.I("Locally write mutations", new x5.b0_2(localStore, hashSet, list, timestamp));
        // Sources are filed per engine.B in a nested map created on first use and keyed by
        // writeResult.a; this branch stores the source but does not complete it.
        HashMap hashMap = engine.y;
        Map map = (Map) hashMap.get(engine.B);
        if (map == null) {
          map = new HashMap();
          hashMap.put(engine.B, map);
        }
        map.put(Integer.valueOf(writeResult.a), taskCompletionSource);
        engine.b(writeResult.b, null);
        engine.b.c();
        return;
      }
      case 19: {
        oa.u_2 syncEngine = (oa.u_2) receiver;
        String str = (String) this.value;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) extra;
        qa.m_2 localStore = syncEngine.h;
        localStore.getClass();
        na.j_2 namedQuery = (na.j_2) localStore.a.I("Get named query", new r1.v_2(24, localStore, str));
        // A lookup that finds nothing completes the task with null rather than failing it.
        if (namedQuery != null) {
          na.i_2 bundledQuery = namedQuery.b;
          oa.i0_2 target = bundledQuery.a;
          // Copies six target fields and the bundled query's b into a new oa.c0_2, in the
          // constructor's order.
          taskCompletionSource.setResult(
              new oa.c0_2(
                  target.d,
                  target.e,
                  target.c,
                  target.b,
                  target.f,
                  bundledQuery.b,
                  target.g,
                  target.h));
          return;
        }
        taskCompletionSource.setResult(null);
        return;
      }
      case 20: {
        qa.m_2 localStore = (qa.m_2) receiver;
        i.p_2 holder = (i.p_2) this.value;
        oa.i0_2 target = (oa.i0_2) extra;
        j1.n0_2 idGenerator = localStore.m;
        // Ids advance by 2, so ids from one generator keep the same parity: with b at 2 the target
        // gets 2 and b becomes 4.
        int targetId = idGenerator.b;
        idGenerator.b = targetId + 2;
        // The id and the new target data return through the holder's fields, since run() returns
        // nothing.
        holder.b = targetId;
        c1_2 targetData =
            new c1_2(target, targetId, localStore.a.x().v(), qa.e0_2.LISTEN);
        holder.c = targetData;
        localStore.i.o(targetData);
        return;
      }
      case 21: {
        Callable callable = (Callable) receiver;
        Executor executor = (Executor) this.value;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) extra;
        try {
          Task task = (Task) callable.call();
          va.b_2 continuation = new va.b_2(taskCompletionSource);
          // The callable's Task is continued on the given executor with a continuation bound to
          // the source.
          task.continueWith(executor, continuation);
          return;
        } catch (Exception e) {
          taskCompletionSource.setException(e);
          return;
        } catch (Throwable th) {
          taskCompletionSource.setException(
              new IllegalStateException("Unhandled throwable in callTask.", th));
          return;
        }
      }
      case 22: {
        gb.g_2 service = (gb.g_2) receiver;
        Intent intent = (Intent) this.value;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) extra;
        try {
          service.b(intent);
        } finally {
          // The source is completed with null even if service.b throws; that exception still
          // propagates after the finally block.
          taskCompletionSource.setResult(null);
        }
        return;
      }
      case 23: {
        l1_2 handler = (l1_2) receiver;
        Throwable throwable = (Throwable) this.value;
        Thread thread = (Thread) extra;
        StringWriter stringWriter = new StringWriter();
        // The full stack trace is rendered to a string through an autoflushing PrintWriter and
        // sent with the ERROR_LOGGED event under key S0 before the throwable is passed on.
        throwable.printStackTrace(new PrintWriter(stringWriter, true));
        String stackTrace = stringWriter.getBuffer().toString();
        com.razorpay.s_2.D(
            com.razorpay.b_2.ERROR_LOGGED,
            com.razorpay.s_2.s(com.razorpay.s_2.q("S0", stackTrace)));
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = handler.a;
        // The saved handler.a, when present, then receives the same thread and throwable; with
        // none, the error is only reported.
        if (uncaughtExceptionHandler != null) {
          uncaughtExceptionHandler.uncaughtException(thread, throwable);
          return;
        }
        return;
      }
      case 24: {
        nd.v_2 responder = (nd.v_2) receiver;
        KeyData keyData = (KeyData) this.value;
        KeyEvent keyEvent = (KeyEvent) extra;
        responder.getClass();
        responder.c(false, keyData.physicalKey, keyData.logicalKey, keyEvent.getEventTime());
        return;
      }
      case 25: {
        ae.j_2 app = (ae.j_2) receiver;
        u0_2 result = (u0_2) this.value;
        Boolean flag = (Boolean) extra;
        x9.q_2 user = ld.a_2.a(app);
        // With no user for this app, result.a receives the B() error and no auth call is made.
        if (user == null) {
          result.a(pf.c_2.B());
          return;
        }
        try {
          boolean booleanValue = flag.booleanValue();
          // Tasks.await blocks this thread until the auth call finishes and throws when called on
          // the main thread; any failure reaches result.a through C(e).
          result.success(
              g5.l_2.N(
                  Tasks.await(
                          FirebaseAuth.getInstance(q9.h_2.f(((y9.f_2) user).c))
                              .h(
                                  user,
                                  booleanValue))));
        } catch (Exception e) {
          result.a(pf.c_2.C(e));
        }
        return;
      }
      case 26: {
        be.c_2 plugin = (be.c_2) receiver;
        q9.h_2 firebaseApp = (q9.h_2) this.value;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) extra;
        plugin.getClass();
        try {
          firebaseApp.a();
          String name = firebaseApp.b;
          firebaseApp.a();
          be.j_2 options = be.c_2.a(firebaseApp.c);
          Boolean flag = firebaseApp.k();
          Map constants =
              (Map)
                  Tasks.await(FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(firebaseApp));
          be.k_2 appData = new be.k_2();
          // Name and plugin constants are required: a null in either throws IllegalStateException,
          // which the catch turns into a failed task, while the flag may be null.
          if (name != null) {
            appData.a = name;
            appData.b = options;
            appData.c = flag;
            if (constants != null) {
              appData.d = constants;
              taskCompletionSource.setResult(appData);
              return;
            }
            throw new IllegalStateException("Nonnull field \"pluginConstants\" is null.");
          }
          throw new IllegalStateException("Nonnull field \"name\" is null.");
        } catch (Exception e) {
          taskCompletionSource.setException(e);
          return;
        }
      }
      case 27: {
        ce.a_2 plugin = (ce.a_2) receiver;
        Map arguments = (Map) this.value;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) extra;
        plugin.getClass();
        try {
          i.h_2 builder = ce.a_2.c(arguments);
          String longLink = (String) arguments.get("longDynamicLink");
          // longDynamicLink is optional; when present its parsed Uri is stored in the builder's
          // bundle under dynamicLink.
          if (longLink != null) {
            Uri parse = Uri.parse(longLink);
            builder.c.putParcelable("dynamicLink", parse);
          }
          Integer num = (Integer) arguments.get("shortLinkType");
          if (num != null) {
            // Only shortLinkType 1 selects 2.
            if (num.intValue() == 1) {
              linkType = 2;
            }
          }
          Map resultMap = new HashMap();
          // Blocks until the short link is built; each warning's a fills the warnings list, and
          // url and previewLink come from toString() of fields a and b.
          ca.d_2 shortLink = Tasks.await(builder.E(linkType.intValue()));
          ArrayList arrayList = new ArrayList();
          for (ca.c_2 warning : ((da.n_2) shortLink).c) {
            arrayList.add(((da.m_2) warning).a);
          }
          resultMap.put("url", ((da.n_2) shortLink).a.toString());
          resultMap.put("warnings", arrayList);
          resultMap.put("previewLink", ((da.n_2) shortLink).b.toString());
          taskCompletionSource.setResult(resultMap);
          return;
        } catch (Exception e) {
          taskCompletionSource.setException(e);
          return;
        }
      }
      case 28: {
        de.t_2 app = (de.t_2) receiver;
        List list = (List) this.value;
        de.e0_2 result = (de.e0_2) extra;
        try {
          FirebaseFirestore firestore = de.h_2.c(app);
          firestore.e();
          g1.c_2 batch = new g1.c_2(firestore);
          for (de.d0_2 operation : (List<de.d0_2>) list) {
            int type = operation.a;
            // Type 0 throws at once; otherwise w0.j_2.c gives the ordinal below: 1 and 3 add
            // entries to batch.d directly after batch.N(), 2 goes through batch.J, and any other
            // ordinal adds nothing.
            if (type == 0) {
              throw new NullPointerException();
            }
            String path = operation.b;
            Objects.requireNonNull(path);
            Map data = operation.c;
            la.n_2 documentReference =
                firestore.d(path);
            int ordinal = w0.j_2.c(type);
            if (ordinal == 1) {
              Objects.requireNonNull(data);
              l0_2 parsed = batch.c.h.w(data);
              batch.c.k(documentReference);
              batch.N();
              ((ArrayList) batch.d)
                  .add(
                      parsed.a(
                          documentReference.a,
                          sa.m_2.a(true)));
            } else if (ordinal == 2) {
              de.w_2 options = operation.d;
              Objects.requireNonNull(options);
              Boolean merge = options.a;
              // Merge true uses SetOptions.MERGE; otherwise a field list selects
              // SetOptions.mergeFields and no list selects SetOptions.OVERWRITE.
              if (merge == null || !merge.booleanValue()) {
                List fields = options.b;
                if (fields == null) {
                  Objects.requireNonNull(data);
                  batch.J(
                      documentReference,
                      data,
                      SetOptions.OVERWRITE);
                } else {
                  ArrayList fieldPaths = w5.a_2.v(fields);
                  Objects.requireNonNull(data);
                  batch.J(
                      documentReference,
                      data,
                      SetOptions.mergeFields(
                          fieldPaths));
                }
              } else {
                Objects.requireNonNull(data);
                batch.J(
                    documentReference,
                    data,
                    SetOptions.MERGE);
              }
            } else if (ordinal == 3) {
              batch.c.k(documentReference);
              batch.N();
              ((ArrayList) batch.d).add(new sa.e_2(documentReference.a, sa.m_2.c));
            }
          }
          // After the loop b is set to true; an empty entry list awaits an already finished task
          // instead of writing, so success is reported in both cases.
          batch.N();
          batch.b = true;
          Tasks.await(
              ((ArrayList) batch.d).size() > 0
                  ? batch.c.k.d((ArrayList) batch.d)
                  : Tasks.forResult(null));
          result.success(null);
          return;
        } catch (Exception e) {
          // Any failure, including the NullPointerException from a type of 0 or a missing path,
          // data or options, goes to w5.a_2.A instead of leaving run().
          w5.a_2.A(result, e);
          return;
        }
      }
      default: {
        de.t_2 app = (de.t_2) receiver;
        String str = (String) this.value;
        de.e0_2 result = (de.e0_2) extra;
        try {
          // Blocks on the call for the given string, then reports success with null.
          Tasks.await(de.h_2.c(app).i(str));
          result.success(null);
          return;
        } catch (Exception e) {
          w5.a_2.A(result, e);
          return;
        }
      }
    }
  }
}
