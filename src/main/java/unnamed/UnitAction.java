/*
 * Single-argument lambda whose kind picks the action; kinds 0 to 14 come as the shared ACTION_
 * constants, the int constructor makes kind 15 and the mi1 constructor makes kind 16. Most kinds
 * return the unit value v72.a, kinds 9 and 10 read from an sm1 argument, and kind 15 returns the
 * result of L0(). Kind 16, or any kind outside 0 to 15, returns Boolean.TRUE.
 */
package unnamed;

public final class UnitAction extends jn0 implements UnaryLambda {
   public static final UnitAction ACTION_0 = new UnitAction(1, 0);
   public static final UnitAction ACTION_1 = new UnitAction(1, 1);
   public static final UnitAction ACTION_2 = new UnitAction(1, 2);
   public static final UnitAction ACTION_3 = new UnitAction(1, 3);
   public static final UnitAction ACTION_4 = new UnitAction(1, 4);
   public static final UnitAction ACTION_5 = new UnitAction(1, 5);
   public static final UnitAction ACTION_6 = new UnitAction(1, 6);
   public static final UnitAction ACTION_7 = new UnitAction(1, 7);
   public static final UnitAction ACTION_8 = new UnitAction(1, 8);
   public static final UnitAction ACTION_9 = new UnitAction(1, 9);
   public static final UnitAction ACTION_10 = new UnitAction(1, 10);
   public static final UnitAction ACTION_11 = new UnitAction(1, 11);
   public static final UnitAction ACTION_12 = new UnitAction(1, 12);
   public static final UnitAction ACTION_13 = new UnitAction(1, 13);
   public static final UnitAction ACTION_14 = new UnitAction(1, 14);
   public final int kind;

   /**
    * Kind 15 calls L0() on an IndexedCallTarget argument and returns its result. The int parameter is not used.
    */
   public UnitAction(int ignored) {
      super(1);
      kind = 15;
   }

   @Override
   public final Object i(Object value) {
      v72 unit = v72.a;
      switch(this.kind) {
         case 0: {
            io0 node = (io0)value;
            // Kinds 0 to 5 act only when H() is true on the io0 argument and return unit either
            // way; kinds 1 and 2 make the same call.
            if (node.H()) {
               node.U(false);
            }

            return unit;
         }
         case 1: {
            io0 node = (io0)value;
            if (node.H()) {
               node.S(false);
            }

            return unit;
         }
         case 2: {
            io0 node = (io0)value;
            if (node.H()) {
               node.S(false);
            }

            return unit;
         }
         case 3: {
            io0 node = (io0)value;
            if (node.H()) {
               io0.T(node, false, 7);
            }

            return unit;
         }
         case 4: {
            io0 node = (io0)value;
            if (node.H()) {
               io0.V(node, false, 7);
            }

            return unit;
         }
         case 5: {
            io0 node = (io0)value;
            if (node.H()) {
               node.F();
            }

            return unit;
         }
         // Kinds 6, 8 and 11 to 14 ignore their argument.
         case 6:
            return unit;
         case 7: {
            se1 view = (se1)value;
            // Kind 7 acts only while the view is attached to a window.
            if (view.isAttachedToWindow()) {
               view.r();
            }

            return unit;
         }
         case 8:
            return unit;
         case 9:
            return ((sm1)value).b;
         case 10: {
            qj0 range = ((sm1)value).c;
            // Kind 10 returns d minus b of the c range; for example, d 12 and b 4 give 8.
            return range.d - range.b;
         }
         case 11:
            return unit;
         case 12:
            return unit;
         case 13:
            return unit;
         case 14:
            return unit;
         case 15:
            return ((IndexedCallTarget)value).L0();
         default:
            return Boolean.TRUE;
      }
   }

   /**
    * arity goes to the jn0 super constructor.
    */
   public UnitAction(int arity, int kind) {
      super(arity);
      this.kind = kind;
   }

   public UnitAction(mi1 ignored) {
      super(1);
      kind = 16;
   }
}
