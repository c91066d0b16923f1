package app.pay.card.remote;

/**
 * Part of the UnionPay stand-in: the caller's callback that a card (app.pay.card.CardInfo) carries;
 * nothing calls into it here.
 */
public interface PayCallback {
}
