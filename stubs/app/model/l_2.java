// Stand-in for the payment-terminal SDK's CardType (co.poynt.api.model.CardType, not served by the
// registry), with the card types the code maps.
package app.model;

public enum l_2 {
  AMERICAN_EXPRESS, MAESTRO, MASTERCARD, VISA
}
