package unnamed;

public interface ActionHandler extends EventBase {
   /**
    * Implementations receive both the owning object and the triggering event.
    */
   void handle(Owner owner, rr0 event);
}
