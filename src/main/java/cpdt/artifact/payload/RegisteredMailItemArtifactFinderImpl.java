/*
 * Finds and renders the delivery artifacts for a registered mail label. Both lookup paths fetch
 * the lettermail delivery-artifact rules from ArtifactRuleSets and ask which artifacts apply to
 * the label. getAllArtifactSetSource then passes the label, those types and the rule result to an
 * ArtifactPayloadUtil built around the injected ArtifactBuilder.
 */
package cpdt.artifact.payload;

import cpdt.artifact.model.DeliveryArtifactType;
import cpdt.artifact.model.PDFBoxArtifact;
import cpdt.artifact.rules.ArtifactRuleSets;
import cpdt.artifact.rules.ArtifactRuleType;
import cpdt.artifact.rules.ArtifactRules;
import cpdt.domain.addressed.lettermail.RegisteredMailItemLabel;
import cpdt.domain.mailing.MailingConst;

import java.util.List;
import java.util.Locale;

import javax.xml.transform.Source;

import org.apache.commons.lang.NotImplementedException;

public class RegisteredMailItemArtifactFinderImpl implements RegisteredMailItemArtifactFinder {
	private final ArtifactRuleSets artifactRuleSets;
	private final ArtifactPayloadUtil<DeliveryArtifactType, RegisteredMailItemLabel> util;

	public RegisteredMailItemArtifactFinderImpl(final ArtifactRuleSets artifactRuleSets,
			final ArtifactBuilder<RegisteredMailItemLabel> artifactBuilder) {
		this.artifactRuleSets = artifactRuleSets;
		// Built once per finder and shared by every call.
		this.util = new ArtifactPayloadUtil<DeliveryArtifactType, RegisteredMailItemLabel>(artifactBuilder);
	}

	@Override
	public Iterable<DeliveryArtifactType> getArtifactTypes(RegisteredMailItemLabel registeredMailItem) {
		ArtifactRules<RegisteredMailItemLabel, DeliveryArtifactType> rules;

		// The LM_CATEGORY rule set is used whatever the label holds, and only the keys of the
		// returned map are taken as types.
		rules = artifactRuleSets.get(MailingConst.LM_CATEGORY, ArtifactRuleType.DELIVERY_ARTIFACT);

		return rules.determineArtifacts(registeredMailItem).keySet();
	}

	@Override
	public Source getArtifactSetSource(RegisteredMailItemLabel registeredMailItem, Iterable<DeliveryArtifactType> types, Locale locale) {
		return null;
	}

	@Override
	public Source getAllArtifactSetSource(RegisteredMailItemLabel registeredMailItem, Locale locale) {
		ArtifactRules<RegisteredMailItemLabel, DeliveryArtifactType> rules;

		rules = artifactRuleSets.get(MailingConst.LM_CATEGORY, ArtifactRuleType.DELIVERY_ARTIFACT);

		// getArtifactTypes repeats the same rule lookup. The types passed are therefore the keys
		// of a separate determineArtifacts call on the same label, evaluated next to the map
		// passed alongside them.
		return this.util.getArtifactSetSource(registeredMailItem, this.getArtifactTypes(registeredMailItem),
				rules.determineArtifacts(registeredMailItem), locale);
	}

	@Override
	public List<PDFBoxArtifact> getAllArtifactSetPDFBoxArtifacts(RegisteredMailItemLabel registeredMailItemLabel, Locale locale) {
		throw new NotImplementedException();
	}

}
