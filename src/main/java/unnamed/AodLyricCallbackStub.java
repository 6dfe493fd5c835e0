/*
 * Receives state and configuration Bundles over Binder, decodes them, and stores the result in the
 * owning LyricClient's stamped slots. Writes happen only while the client is not released and its
 * generation still equals this stub's revision. Each accepted update then reposts the matching
 * dispatch runnable on the client's handler. Both handlers take the client's lock twice: once
 * before decoding, to drop stale callbacks cheaply, and once to write the slot. Stale, malformed
 * or invalid payloads are logged or silently dropped and never reach the slots.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import io.github.libxposed.api.XposedModule;

public final class AodLyricCallbackStub extends Binder implements ICallback {
   public final LyricClient owner;
   public final long revision;

   public AodLyricCallbackStub(LyricClient owner, long revision) {
      super();
      this.owner = owner;
      this.revision = revision;
      // attachInterface registers this object under the descriptor, so a queryLocalInterface call
      // with the same descriptor in this process returns the object itself rather than a proxy.
      this.attachInterface(this, "com.eza.hyperglow.aod.IAodLyricCallback");
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Codes 1 through 16777215 are the user-call range (FIRST_CALL_TRANSACTION to
      // LAST_CALL_TRANSACTION), and only those carry an interface token to check; system codes
      // such as the descriptor query skip the check.
      if (code >= 1 && code <= 16777215) {
         data.enforceInterface("com.eza.hyperglow.aod.IAodLyricCallback");
      }

      // 1598968902 is IBinder.INTERFACE_TRANSACTION, and the reply to it is the descriptor string.
      if (code == 1598968902) {
         reply.writeString("com.eza.hyperglow.aod.IAodLyricCallback");
         return true;
      } else if (code == 1) {
         Parcelable.Creator creator = Bundle.CREATOR;
         Bundle bundle;
         // A leading int flags whether a Bundle follows; zero yields null, and both handlers then
         // do nothing.
         if (data.readInt() != 0) {
            bundle = (Bundle)creator.createFromParcel(data);
         } else {
            bundle = null;
         }

         this.onStateChanged(bundle);
         return true;
      } else if (code == 2) {
         Parcelable.Creator creator = Bundle.CREATOR;
         Bundle bundle;
         if (data.readInt() != 0) {
            bundle = (Bundle)creator.createFromParcel(data);
         } else {
            bundle = null;
         }

         this.onConfigChanged(bundle);
         return true;
      } else {
         // Any other code falls through to Binder's own handling.
         return super.onTransact(code, data, reply, flags);
      }
   }

   @Override
   public IBinder asBinder() {
      return this;
   }

   @Override
   public final void onConfigChanged(Bundle bundle) {
      if (bundle != null) {
         LyricClient owner = this.owner;
         long revision = this.revision;
         // This first check under the owner's lock drops callbacks from a released client or an
         // older generation before any decoding work is done.
         synchronized(owner) {
            if (owner.released || revision != owner.generation) {
               return;
            }
         }

         Config config;
         try {
            config = InternalUtilsKt.payloadFromBundle(bundle);
         } catch (Exception e) {
            Log.w("HyperGlow", "[AodLyricClient] Rejected malformed configuration payload", e);
            XposedModule module = Logger.module;
            if (module != null) {
               // Priority 5 equals Log.WARN, so this mirrors the Log.w line into the Xposed log
               // whenever a module is registered.
               module.log(5, "HyperGlow", "[AodLyricClient] Rejected malformed configuration payload", e);
            }
            return;
         }

         if (config != null) {
            LyricClient client = this.owner;
            long clientRevision = this.revision;
            // The state is checked again here because release or a generation change can happen
            // while the payload was decoded without the lock; stamping the slot with this revision
            // lets a reader tell which generation the value belongs to.
            synchronized(client) {
               if (client.released) {
                  return;
               }

               StampedRef pending = client.configSlot;
               if (clientRevision != client.generation) {
                  return;
               }
               pending.stamp = clientRevision;
               pending.value = config;
            }

            // Removing before posting keeps at most one dispatch queued, and each update that
            // arrives before it runs overwrites the same slot.
            this.owner.handler.removeCallbacks(this.owner.configDispatch);
            this.owner.handler.post(this.owner.configDispatch);
            return;
         }

         // Reached when decoding returned null without throwing.
         Log.w("HyperGlow", "[AodLyricClient] Rejected invalid configuration payload", null);
         XposedModule module = Logger.module;
         if (module != null) {
            module.log(5, "HyperGlow", "[AodLyricClient] Rejected invalid configuration payload", null);
         }
      }
   }

   @Override
   public final void onStateChanged(Bundle bundle) {
      if (bundle != null) {
         LyricClient owner = this.owner;
         long revision = this.revision;
         synchronized(owner) {
            if (owner.released || revision != owner.generation) {
               return;
            }
         }

         StatePayload payload;
         try {
            payload = ActionButton.decodeState(bundle);
         } catch (Exception e) {
            Log.w("HyperGlow", "[AodLyricClient] Rejected malformed state payload", e);
            XposedModule module = Logger.module;
            if (module != null) {
               module.log(5, "HyperGlow", "[AodLyricClient] Rejected malformed state payload", e);
            }
            return;
         }

         // inspect yields either a state or, when that is null, a reason that is logged further
         // down.
         StateSnapshot2 incoming = StateLookup.inspect(payload).state();
         StateSnapshot2 merged = null;
         if (incoming != null) {
            LyricClient client = this.owner;
            long clientRevision = this.revision;
            synchronized(client) {
               if (client.released) {
                  return;
               }

               StampedRef pending = client.stateSlot;
               long generation = client.generation;
               Object value = pending.value;
               // A pending value stamped with another generation counts as absent.
               StateSnapshot2 current = (StateSnapshot2)(pending.stamp != generation ? null : value);
               // A keepalive is folded into a still pending state of the same generation.
               if (incoming instanceof ResetStateEvent) {
                  merged = Icons.mergeKeepalive(current, (ResetStateEvent)incoming);
               }

               // There are three outcomes: a merged keepalive replaces the pending value; a
               // keepalive arriving behind a pending snapshot that is not a keepalive is dropped
               // with no repost; anything else overwrites the slot with the incoming state.
               if (merged != null) {
                  StampedRef target = client.stateSlot;
                  if (clientRevision != client.generation) {
                     return;
                  }
                  target.stamp = clientRevision;
                  target.value = merged;
                  Logger.log("AodLyricClient", "Keepalive merged into pending state revision=" + merged.revision());
               } else if (current != null && incoming instanceof ResetStateEvent && !(current instanceof ResetStateEvent)) {
                  Logger.log("AodLyricClient", "Keepalive coalesced behind snapshot revision=" + incoming.revision());
                  return;
               }

               if (merged == null) {
                  StampedRef target = client.stateSlot;
                  if (clientRevision != client.generation) {
                     return;
                  }
                  target.stamp = clientRevision;
                  target.value = incoming;
               }
            }

            this.owner.handler.removeCallbacks(this.owner.stateDispatch);
            this.owner.handler.post(this.owner.stateDispatch);
            return;
         }

         String message = "Rejected invalid state payload reason=" + StateLookup.inspect(payload).reason();
         Log.w("HyperGlow", "[AodLyricClient] ".concat(message), null);
         XposedModule module = Logger.module;
         if (module != null) {
            module.log(5, "HyperGlow", "[AodLyricClient] ".concat(message), null);
         }
      }
   }
}
