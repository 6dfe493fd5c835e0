package unnamed;

import java.util.List;

public abstract interface ListCollector extends ElementSource {

   /**
    * Collects elements into a List using the given block and key.
    */
   List collectList(ComposableBody block, Object key);
}
