package app.results;

/**
 * The shorts results that VideoRepository keeps for the pager as its shared state. Nothing in
 * the first commit reads a member of it.
 */
public class ResultList {
}
