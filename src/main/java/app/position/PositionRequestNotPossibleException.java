/*
 * Checked exception whose message is fixed to "PositionRequestNotPossible".
 */
package app.position;

public class PositionRequestNotPossibleException extends Exception {

    public PositionRequestNotPossibleException() {
        super("PositionRequestNotPossible");
    }
}
