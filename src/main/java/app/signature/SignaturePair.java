package app.signature;

import java.io.Serializable;

public class SignaturePair implements Serializable {
  private String signEncrypted;
  private String signDecrypted;

  public String getDecrypted() {
    return signDecrypted;
  }

  public void setDecrypted(String signDecrypted) {
    this.signDecrypted = signDecrypted;
  }

  public String getEncrypted() {
    return signEncrypted;
  }

  public void setEncrypted(String signEncrypted) {
    this.signEncrypted = signEncrypted;
  }
}
