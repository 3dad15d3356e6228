package feed;

/**
 * The kind of item RecyclerMultiMediaAdapter.bindItem takes. Nothing in the first commit makes one
 * or calls a member of it, so it declares none.
 */
public class SessionCallbackImpl {
}
