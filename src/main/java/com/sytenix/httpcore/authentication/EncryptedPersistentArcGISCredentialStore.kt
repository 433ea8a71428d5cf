/*
 * Persists ArcGIS credential entries in an encrypted SharedPreferences file. Each entry's key JSON
 * is the preference key and its credential JSON is the value. The backing preferences are built
 * lazily on first use, from the application context captured at construction, so instances come
 * only from create(). Writes go through an editor committed with apply(). getCredentials rebuilds
 * entries by parsing both JSON strings.
 */
package com.sytenix.httpcore.authentication

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.sytenix.ArcGISEnvironment
import com.sytenix.checkApplicationContext

internal class EncryptedPersistentArcGISCredentialStore private constructor() :
  PersistentArcGISCredentialStore {

  /**
   * Built on first access, which can only come after init has set applicationContext. The master
   * key is fetched or generated in the Android keystore under one fixed alias.
   */
  private val encryptedSharedPreferences: SharedPreferences by lazy {
    val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

    EncryptedSharedPreferences.create(
      "com.sytenix.authentication.arcgiscredentials",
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

  override suspend fun add(entry: PersistentArcGISCredentialStore.Entry) {
    with(encryptedSharedPreferences.edit()) {
      // Key names are encrypted deterministically with AES256_SIV, so the same key JSON always
      // maps to the same stored preference, and a second add replaces the first.
      putString(entry.key.toJson(), entry.credential.toJson())
      apply()
    }
  }

  override suspend fun getCredentials(): List<PersistentArcGISCredentialStore.Entry> {
    val credentialStoreEntries = mutableListOf<PersistentArcGISCredentialStore.Entry>()
    val allEntries = encryptedSharedPreferences.all
    for ((key, value) in allEntries) {
      val keyFromJson = ArcGISCredentialStore.Key.fromJsonOrNull(key)
      // Values are cast to String because add writes only strings. A pair whose key or credential
      // fails to parse is skipped, not reported.
      val credentialFromJson = ArcGISCredential.fromJsonOrNull(value as String)
      if (keyFromJson != null && credentialFromJson != null) {
        credentialStoreEntries.add(
          PersistentArcGISCredentialStore.Entry(
            keyFromJson,
            credentialFromJson
          )
        )
      }
    }
    return credentialStoreEntries

  }

  override suspend fun remove(entry: PersistentArcGISCredentialStore.Entry) {
    with(encryptedSharedPreferences.edit()) {
      remove(entry.key.toJson())
      apply()
    }
  }

  override suspend fun removeAll() {
    with(encryptedSharedPreferences.edit()) {
      clear()
      apply()
    }
  }

  /**
   * Same path as add: putString on an existing key overwrites its value.
   */
  override suspend fun update(entry: PersistentArcGISCredentialStore.Entry) {
    add(entry)
  }

  companion object {
    fun create() = EncryptedPersistentArcGISCredentialStore()
  }
}
