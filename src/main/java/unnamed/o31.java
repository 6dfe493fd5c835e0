package unnamed;

/** An object list: the first f slots of d hold its entries. */
public class o31 {
    public Object[] d = new Object[0];
    public int f;
}
