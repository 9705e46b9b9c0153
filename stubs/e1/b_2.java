// Stand-in for the payment-terminal SDK's PaymentStatus (co.poynt.api.model.PaymentStatus, not
// served by the registry), with the one status the code reads.
package e1;

public enum b_2 {
  COMPLETED
}
