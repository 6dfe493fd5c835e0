/*
 * Coroutine body whose work is selected by kind. Kind 0 launches two ObserverTask coroutines on
 * the scope, and kind 1 reads bytes from a content Uri. Kind 2 writes an AodRenderConfig to
 * SharedPreferences and then applies two toggles, while any other kind writes a
 * CustomizationDocument and then saves it as AOD settings. invoke builds a fresh task through
 * create, carrying the same kind and captured pair plus the new scope, and runs invokeSuspend on
 * it. Errors in the reading and writing kinds are caught and turned into a null or false result.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.InputStream;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RenderTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements ComposableBody {
   /**
    * create sets this on each new instance; kind 0 reads it as the CoroutineScope to launch into.
    */
   public Object scope;
   public final int kind;
   public final Object first;
   public final Object second;

   /**
    * Arity 2 matches invoke's (scope, continuation) pair.
    */
   public RenderTask(Object first, Object second, Continuation completion, int kind) {
      super(2, completion);
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object scopeArg, Object completionArg) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object provider = scopeArg;
      Continuation completion = (Continuation)completionArg;
      switch(kind) {
      case 0:
         // Each call runs on a new task from create, so the scope field of this instance is never
         // changed.
         return ((RenderTask)this.create(provider, completion)).invokeSuspend(unit);
      case 1:
         return ((RenderTask)this.create(provider, completion)).invokeSuspend(unit);
      case 2:
         return ((RenderTask)this.create(provider, completion)).invokeSuspend(unit);
      default:
         return ((RenderTask)this.create(provider, completion)).invokeSuspend(unit);
      }
   }

   /**
    * Casts first and second to the types its kind expects, so a mismatched pair fails here with a
    * ClassCastException before invokeSuspend runs.
    */
   @Override
   public final Continuation create(Object scope, Continuation completion) {
      int kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      RenderTask task;
      switch(kind) {
      case 0:
         task = new RenderTask((DataSource)first, (UiState)second, completion, 0);
         task.scope = scope;
         return task;
      case 1:
         task = new RenderTask((Context)first, (Uri)second, completion, 1);
         task.scope = scope;
         return task;
      case 2:
         task = new RenderTask((ServiceRegistry)first, (AodRenderConfig)second, completion, 2);
         task.scope = scope;
         return task;
      default:
         task = new RenderTask((ServiceRegistry)first, (CustomizationDocument)second, completion, 3);
         task.scope = scope;
         return task;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int kind = this.kind;
      boolean applied = false;
      Object second = this.second;
      Object first = this.first;
      switch(kind) {
      case 0: {
         MathUtils.throwOnFailure(result);
         kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)this.scope;
         DataSource source = (DataSource)first;
         UiState state = (UiState)second;
         // Both observers are launched into the same scope and share the source and state; the
         // return value is the result of the second launch.
         Coroutines.launch(scope, null, new ObserverTask(source, state, null, 1), 1);
         return Coroutines.launch(scope, null, new ObserverTask(source, state, null, 2), 1);
      }
      case 1: {
         MathUtils.throwOnFailure(result);
         Context context = (Context)first;
         Uri uri = (Uri)second;
         Object bytes;
         // Reads at most 512 KiB plus one byte.
         try(InputStream stream = context.getContentResolver().openInputStream(uri)) {
            // A null stream gives null. A result of length 524289 means the input was larger than
            // 512 KiB.
            bytes = stream == null ? null : stream.readNBytes(524289);
         } catch(Throwable e) {
            bytes = MathUtils.createFailure(e);
         }

         // Any thrown error, including one from closing the stream, becomes a Failure and is
         // returned as null.
         return !(bytes instanceof kotlin.Result.Failure) ? bytes : null;
      }
      case 2: {
         MathUtils.throwOnFailure(result);
         ServiceRegistry registry = (ServiceRegistry)first;
         Context context = (Context)registry.host;
         AodRenderConfig config = (AodRenderConfig)second;
         Object saved;
         try {
            // Mode 0 is private mode; every entry goes into one editor and is written together by
            // commit.
            SharedPreferences.Editor editor = context.getSharedPreferences("aod_render", 0).edit();
            // Each entry pairs a preference key with a getter that reads from the config; a config
            // field is saved by these loops only if it has an entry in one of the five lists.
            for(BooleanPreference entry : (List<BooleanPreference>)AodRenderKeys.booleanEntries) {
               editor.putBoolean(entry.key, (Boolean)entry.getter.apply(config));
            }

            for(IntPreference entry : (List<IntPreference>)AodRenderKeys.intEntries) {
               editor.putInt(entry.key, ((Number)entry.getter.apply(config)).intValue());
            }

            for(FloatPreference entry : (List<FloatPreference>)AodRenderKeys.floatEntries) {
               editor.putFloat(entry.key, ((Number)entry.getter.apply(config)).floatValue());
            }

            for(LongPreference entry : (List<LongPreference>)AodRenderKeys.longEntries) {
               editor.putLong(entry.key, ((Number)entry.getter.apply(config)).longValue());
            }

            for(StringPreference entry : (List<StringPreference>)AodRenderKeys.stringEntries) {
               editor.putString(entry.key, (String)entry.getter.apply(config));
            }

            // commit writes synchronously and returns whether it succeeded; any error thrown in
            // this block is treated as false below.
            saved = editor.commit();
         } catch(Throwable e) {
            saved = MathUtils.createFailure(e);
         }

         Boolean committed = (Boolean)(saved instanceof kotlin.Result.Failure ? Boolean.FALSE : saved);
         if(committed) {
            Boolean appliedPrimary = (Boolean)registry.appliedPrimaryToggle;
            boolean primary = config.hideLauncherIcon;
            boolean secondary = config.hideFromRecents;
            // Only push toggles that changed since they were last applied.
            if(!StringUtils.areEqual(appliedPrimary, primary)) {
               // The registry value is updated only after the apply call returns, so if that call
               // throws, the old value stays recorded.
               Logger.applyPrimaryToggle(context, primary);
               registry.appliedPrimaryToggle = primary;
            }

            if(!StringUtils.areEqual((Boolean)registry.appliedSecondaryToggle, secondary)) {
               Logger.applySecondaryToggle(context, secondary);
               registry.appliedSecondaryToggle = secondary;
            }
         }

         return committed;
      }
      default: {
         MathUtils.throwOnFailure(result);
         ServiceRegistry registry = (ServiceRegistry)first;
         CustomizationDocument document = (CustomizationDocument)second;
         Object written;
         try {
            // The second step runs only when this write returns true; an error thrown by either
            // step counts as false.
            written = DocumentWriter.INSTANCE.write((Context)registry.host, document);
         } catch(Throwable e) {
            written = MathUtils.createFailure(e);
         }

         if((Boolean)(written instanceof kotlin.Result.Failure ? Boolean.FALSE : written)) {
            Object documentApplied;
            try {
               documentApplied = ServiceRegistry.saveAodSettings(registry, document);
            } catch(Throwable e) {
               documentApplied = MathUtils.createFailure(e);
            }

            if((Boolean)(documentApplied instanceof kotlin.Result.Failure ? Boolean.FALSE : documentApplied)) {
               applied = true;
            }
         }

         // This is true only when both the document write and saveAodSettings returned true.
         return applied;
      }
      }
   }
}
