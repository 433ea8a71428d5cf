/*
 * Persists network credential entries in an encrypted SharedPreferences file kept apart from the
 * ArcGIS store. Each entry's key JSON names the preference and its credential JSON is the value.
 * The preferences are built lazily from the application context captured in init, and instances
 * come only from create(). Unlike the ArcGIS store, there is no update. Re-adding an entry under
 * the same key overwrites it.
 */
package com.sytenix.httpcore.authentication

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.sytenix.ArcGISEnvironment
import com.sytenix.checkApplicationContext

internal class EncryptedPersistentNetworkCredentialStore private constructor() :
  PersistentNetworkCredentialStore {

  /**
   * Evaluated on first use, after init has assigned applicationContext. Key encryption is
   * deterministic, so equal key JSON always finds the same stored preference.
   */
  private val encryptedSharedPreferences: SharedPreferences by lazy {
    val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

    EncryptedSharedPreferences.create(
      "com.sytenix.authentication.networkcredentials",
      masterKeyAlias,
      applicationContext,
      EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
      EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
  }

  private lateinit var applicationContext: Context

  init {
    ArcGISEnvironment.checkApplicationContext()
    applicationContext = ArcGISEnvironment.applicationContext!!
  }

  override suspend fun add(entry: PersistentNetworkCredentialStore.Entry) {
    with(encryptedSharedPreferences.edit()) {
      putString(entry.key.toJson(), entry.credential.toJson())
      apply()
    }
  }

  override suspend fun getCredentials(): List<PersistentNetworkCredentialStore.Entry> {
    val credentialStoreEntries = mutableListOf<PersistentNetworkCredentialStore.Entry>()
    val allEntries = encryptedSharedPreferences.all
    for ((key, value) in allEntries) {
      val keyFromJson = NetworkCredentialStore.Key.fromJsonOrNull(key)
      // Entries whose key or credential JSON cannot be parsed are dropped, so the list can hold
      // fewer entries than the file.
      val credentialFromJson = NetworkCredential.fromJsonOrNull(value as String)
      if (keyFromJson != null && credentialFromJson != null) {
        credentialStoreEntries.add(
          PersistentNetworkCredentialStore.Entry(
            keyFromJson,
            credentialFromJson
          )
        )
      }
    }
    return credentialStoreEntries
  }

  override suspend fun remove(entry: PersistentNetworkCredentialStore.Entry) {
    with(encryptedSharedPreferences.edit()) {
      remove(entry.key.toJson())
      apply()
    }
  }

  override suspend fun removeAll() {
    with(encryptedSharedPreferences.edit()) {
      // apply() writes asynchronously, but later reads through the same preferences object already
      // see the change.
      clear()
      apply()
    }
  }

  companion object {
    fun create() = EncryptedPersistentNetworkCredentialStore()
  }
}
