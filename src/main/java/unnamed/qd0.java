package unnamed;

/** An entry of RegistrySweeper's list, holding its observer a. */
public class qd0 {
    public vi1 a;
}
