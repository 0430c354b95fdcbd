/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging), written
 * for this app. Plain stand-in: Google's push servers and Play services are not here, so nothing is
 * ever delivered. getToken gives one random token, the same for the whole run (the "install");
 * subscribeToTopic records the topic (read them with subscribedTopics()).
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static final String TOPIC_NAME = "[a-zA-Z0-9-_.~%]{1,900}";

    private final Set<String> topics = new LinkedHashSet<>();
    private String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** This install's token (made on first use, then kept); the task is already successful. */
    public synchronized Task<String> getToken() {
        // Made anew in each process, while Firebase's token survives app restarts until it is
        // deleted or rotated.
        if (token == null) {
            SecureRandom random = new SecureRandom();
            String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 163; i++) sb.append(i == 22 ? ':' : chars.charAt(random.nextInt(chars.length())));
            token = sb.toString();
        }
        return Tasks.forResult(token);
    }

    /**
     * Records the topic (a leading "/topics/" is dropped). A name with characters outside
     * [a-zA-Z0-9-_.~%] is not recorded and the task fails with IllegalArgumentException, as the
     * real one does.
     */
    public synchronized Task<Void> subscribeToTopic(String topic) {
        if (topic != null && topic.startsWith("/topics/")) topic = topic.substring("/topics/".length());
        if (topic == null || !topic.matches(TOPIC_NAME)) {
            return Tasks.forException(new IllegalArgumentException(
                    "Invalid topic name: " + topic + " does not match the allowed format " + TOPIC_NAME));
        }
        topics.add(topic);
        return Tasks.forResult(null);
    }

    /** For tests: the topics subscribed to so far, in order (a copy). */
    public synchronized Set<String> subscribedTopics() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(topics));
    }
}
