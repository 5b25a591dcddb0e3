package ads;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.EncodedStrings;

/**
 * The Class AdRules.
 */

public abstract class AdRules {
	public static final String configKey = EncodedStrings.decode(-8151279316915038653L);

	public static boolean loaded = false;
	public static int checkCount = 0;
	public static boolean adsDisabled = false;
	public static String defaultRules = EncodedStrings.decode(-8151279355569744317L);

	public static String seedA = EncodedStrings.decode(-8151317207116523965L);
	public static String seedB = EncodedStrings.decode(-8151317228591360445L);
	public static String seedC = EncodedStrings.decode(-8151317258656131517L);
	/**
	 * Decrypt the string.
	 *
	 * @param enc the encrypted text
	 * @return the decrypted string, or enc if decryption fails
	 */
	public static String decrypt(String enc) {
		try {
			// Decode
			byte[] enc2 = android.util.Base64.decode(
					enc.replaceAll(EncodedStrings.decode(-8151279102166673853L),
							EncodedStrings.decode(-8151279110756608445L)), android.util.Base64.DEFAULT);

			// Get hashed key.
			MessageDigest md = MessageDigest.getInstance(EncodedStrings.decode(-8151279115051575741L)); // hashing
			// method
			byte[] digestOfPassword = md.digest(
					(seedA + seedB + seedC).getBytes(EncodedStrings.decode(-8151279132231444925L)));
			byte[] keyBytes = Arrays.copyOf(digestOfPassword, 24); // 24-byte key

			// Copy the first 8 bytes of the key into bytes 16..23
			for (int j = 0, k = 16; j < 8;) {
				keyBytes[k++] = keyBytes[j++];
			}

			SecretKeySpec key = new SecretKeySpec(keyBytes, EncodedStrings.decode(-8151279158001248701L));
			IvParameterSpec iv = new IvParameterSpec(new byte[8]);
			Cipher decipher = Cipher.getInstance(EncodedStrings.decode(-8151279188066019773L)); // "algorithm/mode/padding"
			decipher.init(Cipher.DECRYPT_MODE, key, iv);

			// Decrypt
			byte[] plainTextBytes = decipher.doFinal(enc2);

			return new String(plainTextBytes, EncodedStrings.decode(-8151279291145234877L));

		}
		catch (Exception ex) {
		}
		return enc;
	}

	public static String encrypt(String unencrypted) {
		String encryptedString = null;
		String charset = EncodedStrings.decode(-8151278865943472573L);
		try {
			// Get hashed key.

			MessageDigest md = MessageDigest.getInstance(EncodedStrings.decode(-8151278891713276349L)); // hashing
			// method
			byte[] digestOfPassword = md
					.digest((seedA + seedB + seedC).getBytes(charset));
			byte[] keyBytes = Arrays.copyOf(digestOfPassword, 24); // 24-byte key

			// Copy the first 8 bytes of the key into bytes 16..23
			for (int j = 0, k = 16; j < 8;) {
				keyBytes[k++] = keyBytes[j++];
			}

			SecretKeySpec key = new SecretKeySpec(keyBytes, EncodedStrings.decode(-8151278908893145533L));
			IvParameterSpec iv = new IvParameterSpec(new byte[8]);
			Cipher cipher = Cipher.getInstance(EncodedStrings.decode(-8151278938957916605L)); // "algorithm/mode/padding"
			cipher.init(Cipher.ENCRYPT_MODE, key, iv);

			byte[] unencryptedBytes = unencrypted
					.replaceAll(EncodedStrings.decode(-8151279042037131709L),
							EncodedStrings.decode(-8151279050627066301L))
					.getBytes(charset);

			// Encrypt
			byte[] encryptedBytes = cipher.doFinal(unencryptedBytes);

			// Encode bytes to text
			encryptedString = android.util.Base64.encodeToString(encryptedBytes, android.util.Base64.DEFAULT);
			encryptedString = encryptedString.replaceAll(EncodedStrings.decode(-8151279054922033597L),
					EncodedStrings.decode(-8151279063511968189L));
		}
		catch (Exception ex) {
			ex.printStackTrace();
			encryptedString = EncodedStrings.decode(-8151279067806935485L);
		}
		return encryptedString;
	}

	/**
	 * Default string.
	 *
	 * @param a   the value
	 * @param def the value returned when a is null
	 * @return the string
	 */
	public static String defaultString(String a, String def) {
		return a == null ? def : a;
	}

	public static boolean matches(Rule[] rules2, String qc, String q, String qn, String s,
			String r, String ql) {
		boolean result = false;
		countChecked++;

		for (Rule r2 : rules2) {
			if (r2.label.equals(qc)) {
				result = true;
				break;
			}
			else if (!r2.label.equals(EncodedStrings.decode(-8151279072101902781L))
					&& r2.label.equals(qn)) {
				result = true;
				break;
			}
			else {

				String k = defaultString(r2.keyword, EncodedStrings.decode(-8151279076396870077L)).trim();
				if (ql != null && !k.equals(EncodedStrings.decode(-8151279080691837373L))
						&& ql.toLowerCase().contains(k.toLowerCase())) {
					result = true;
					break;
				}
				else if (!k.equals(EncodedStrings.decode(-8151279084986804669L))
						&& (s.contains(k) || s.toLowerCase().contains(k.toLowerCase()))) {
					result = true;
					break;
				}
				else if (!k.equals(EncodedStrings.decode(-8151279089281771965L))
						&& (q.contains(k) || q.toLowerCase().contains(k.toLowerCase()))) {
					result = true;
					break;
				}
				else {
					final String cd = defaultString(r2.code, EncodedStrings.decode(-8151279093576739261L));
					if (!cd.equals(EncodedStrings.decode(-8151279097871706557L)) && r.equals(cd)) {
						result = true;
						break;
					}
				}
			}
		}
		return result;
	}

	public static int countChecked = 1;

	public static Rule[] rules;

	/**
	 * Checks the given values against the stored rules.
	 *
	 * @return true if a rule matches
	 */
	public static boolean isBlocked(Context context, String qc, String qcDef, String qcName,
			String sc, String crc, String q) {
		try {

			if ((EncodedStrings.decode(-8151278668374976957L).equals(q) || q.length() < 4)
					&& ++checkCount % 50 == 0) {
				q.length();
			}

			if (EncodedStrings.decode(-8151278672669944253L).equals(q) && adsDisabled) {
				return true;
			}

			if (rules == null) {
				String enc = decrypt(android.preference.PreferenceManager.getDefaultSharedPreferences(context)
						.getString(EncodedStrings.decode(-8151278676964911549L), defaultRules));

				rules = new Rule[0];
				JSONArray jsonAr = new JSONArray(enc);
				rules = new Rule[jsonAr.length()];

				for (int i = 0; i < jsonAr.length(); i++) {
					try {
						JSONObject obj = jsonAr.getJSONObject(i);

						rules[i] = new Rule(obj.getString(EncodedStrings.decode(-8151278719914584509L)),
								obj.getString(EncodedStrings.decode(-8151278728504519101L)),
								obj.getString(EncodedStrings.decode(-8151278737094453693L)));
					}
					catch (Exception ex) {
						// malformed entries are left empty
					}
				}

			}
			return matches(rules, qc, qcDef, qcName, sc, crc, q);

		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	/**
	 * The Class Rule.
	 */
	public static class Rule {

		/** The match label */
		public String label = EncodedStrings.decode(-8151278655490075069L);

		/** The keyword. */
		public String keyword = EncodedStrings.decode(-8151278659785042365L);

		/** The match code. */
		public String code;

		/**
		 * Instantiates a new rule.
		 *
		 * @param m the label
		 * @param k the keyword
		 * @param c the code
		 */

		public Rule(String m, String k, String c) {
			super();
			EncodedStrings.decode(-8151278664080009661L);
			label = m;
			keyword = k;
			this.code = c;
		}
	}

}
