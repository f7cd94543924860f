/*
 * Mutable wrapper around one boolean, false by default.
 */
package app.config.text;

public class BooleanHolder {
  public boolean flag;

  public BooleanHolder() {

  }

  public BooleanHolder(boolean flag) {
    this.flag = flag;
  }
}
