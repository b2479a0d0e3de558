package at.solrabex.gamestarnewsreader.services;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Adds no behaviour, so every callback uses the FirebaseMessagingService defaults.
 */
public final class MyFirebaseMessagingService extends FirebaseMessagingService {}
