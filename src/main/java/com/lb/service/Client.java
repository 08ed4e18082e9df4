package com.lb.service;

import com.hazelcast.client.HazelcastClient;
import com.hazelcast.client.config.ClientConfig;
import com.hazelcast.client.config.XmlClientConfigBuilder;
import com.hazelcast.core.HazelcastInstance;

import java.util.HashMap;
import java.util.Map;

public class Client {
    private static Map<String, HazelcastInstance> clients = new HashMap<String, HazelcastInstance>();

    /**
     * This method returns the Hazelcast client of the given cluster group, made on first use and then reused.
     * Where the members stand comes from Hazelcast's client configuration lookup.
     */
    public static synchronized HazelcastInstance get(String name) {
        HazelcastInstance client = clients.get(name);
        if (client == null) {
            ClientConfig config = new XmlClientConfigBuilder().build();
            config.getGroupConfig().setName(name);
            client = HazelcastClient.newHazelcastClient(config);
            clients.put(name, client);
        }
        return client;
    }
}
