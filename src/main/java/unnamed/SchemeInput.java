package unnamed;

/** The input of a colour-scheme role function (DispatchLambda 2 to 15): the scheme it is read from. */
public final class SchemeInput {
    public Object scheme;
}
